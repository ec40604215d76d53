/*
 * Wraps one file record and a sendIs flag into a save-or-send request on a subclass of
 * BaseRequest. The record holds the file's channel, description, type and storage ids, plus a list
 * of recipients, each given by a faceId and a sendType. All values are unchecked Strings: unset
 * fields are null and lists are kept by reference.
 */
package com.calvalia.tuitui.entity.request;

import com.calvalia.tuitui.entity.BaseRequest;

import java.util.List;

public class SaveOrSendRequest extends BaseRequest {
    /**
     * Despite its name, fileList holds one FileListBean, not a collection.
     */
    private FileListBean fileList;
    private String sendIs;

    public FileListBean getFileList() {
        return fileList;
    }

    public void setFileList(FileListBean fileList) {
        this.fileList = fileList;
    }

    public String getSendIs() {
        return sendIs;
    }

    public void setSendIs(String sendIs) {
        this.sendIs = sendIs;
    }

    public static class FileListBean {
        private String channel;
        private String describe;
        /**
         * fielType keeps this spelling in its accessors getFielType and setFielType, so renaming
         * the field also means changing every caller of them.
         */
        private String fielType;
        private String fileCosid;
        private String fileThumbnailCosid;
        private String videoCosid;
        /**
         * Holds one entry per recipient. The list is stored by reference, so changes made to it
         * after the setter call show up here.
         */
        private List<FileSendArrBean> fileSendArr;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getFielType() {
            return fielType;
        }

        public void setFielType(String fielType) {
            this.fielType = fielType;
        }

        public String getFileCosid() {
            return fileCosid;
        }

        public void setFileCosid(String fileCosid) {
            this.fileCosid = fileCosid;
        }

        public String getFileThumbnailCosid() {
            return fileThumbnailCosid;
        }

        public void setFileThumbnailCosid(String fileThumbnailCosid) {
            this.fileThumbnailCosid = fileThumbnailCosid;
        }

        public String getVideoCosid() {
            return videoCosid;
        }

        public void setVideoCosid(String videoCosid) {
            this.videoCosid = videoCosid;
        }

        public List<FileSendArrBean> getFileSendArr() {
            return fileSendArr;
        }

        public void setFileSendArr(List<FileSendArrBean> fileSendArr) {
            this.fileSendArr = fileSendArr;
        }

        /**
         * Each entry pairs a faceId with a sendType. Both are free Strings and their values are
         * not checked.
         */
        public static class FileSendArrBean {
            private String faceId;
            private String sendType;

            public String getFaceId() {
                return faceId;
            }

            public void setFaceId(String faceId) {
                this.faceId = faceId;
            }

            public String getSendType() {
                return sendType;
            }

            public void setSendType(String sendType) {
                this.sendType = sendType;
            }
        }
    }
}
