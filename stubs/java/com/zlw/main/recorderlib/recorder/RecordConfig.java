// Stand-in for the zlw recorder library (com.zlw.main.recorderlib.recorder.RecordConfig): the output
// formats RecordManager can write.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    public enum RecordFormat {
        WAV(".wav"), PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }
}
