/*
 * Connects the class vote screen to the network. Each contract method hands its request to a
 * static model call, together with a BaseObserver that forwards a successful result to the
 * matching view callback. The calls go to three models: ClassManagerModel for the vote detail and
 * publishing, PhotoDetailModel for commenting, deleting and praise, and VoteDetailModel for voting
 * and the comment list. The only state is the view reference, which onDestroy clears. Every
 * success callback checks that reference, so a response that arrives after onDestroy is dropped
 * and never reaches the finished screen.
 */
package com.calvalia.tuitui.ui.home.work.cls;

import android.content.Context;

import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.GetCommentListRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.request.VoteClassRequest;
import com.calvalia.tuitui.entity.request.VoteRequest;
import com.calvalia.tuitui.entity.response.CommentListBean;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.my.complaints.vote.VoteDetailModel;
import com.calvalia.tuitui.ui.home.work.review.main.detail.PhotoDetailModel;

public class ClassManagerPresenter implements ClassManagerContract.Presenter {
    /**
     * Set in the constructor, nulled by onDestroy and read on each response.
     */
    private ClassManagerContract.View mView;
    /**
     * Passed to every BaseObserver this presenter creates.
     */
    private Context mContext;

    public ClassManagerPresenter(ClassManagerContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void getDynamicDetailByDid(ReviewDetailRequest request) {
        // The detail comes from ClassManagerModel.getVoteByDid, not from a model method named
        // after this one.
        ClassManagerModel.getVoteByDid(request, new BaseObserver<CourseReviewListBean>(mContext, "", false) {
            @Override
            protected void onSuccess(CourseReviewListBean bean) {
                if (mView != null) {
                    mView.getDynamicDetailByDidSuccess(bean);
                }
            }

            // onFailure forwards nothing, so a failed request produces no view callback at all.
            @Override
            protected void onFailure(BaseResponse<CourseReviewListBean> baseResponse) {
            }
        });
    }

    @Override
    public void doComment(CommentRequest request) {
        PhotoDetailModel.doComment(request, new BaseObserver<CommentSuccessBean>(mContext, "", false) {
            @Override
            protected void onSuccess(CommentSuccessBean bean) {
                if (mView != null) {
                    mView.doCommentSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CommentSuccessBean> baseResponse) {
            }
        });
    }

    @Override
    public void delComment(DelCommentRequest request) {
        PhotoDetailModel.delComment(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean bean) {
                if (mView != null) {
                    mView.delCommentSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> baseResponse) {
            }
        });
    }

    @Override
    public void doPraise(PraiseRequest request) {
        // Typed as String to match doPraiseSuccess, so the reply goes to the view as received.
        PhotoDetailModel.doPraise(request, new BaseObserver<String>(mContext, "", false) {
            @Override
            protected void onSuccess(String bean) {
                if (mView != null) {
                    mView.doPraiseSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<String> baseResponse) {
            }
        });
    }

    @Override
    public void doVote(VoteRequest request) {
        // Voting goes through VoteDetailModel.doVote, while the vote detail uses
        // ClassManagerModel.
        VoteDetailModel.doVote(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean bean) {
                if (mView != null) {
                    mView.doVoteSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> baseResponse) {
            }
        });
    }

    @Override
    public void getCommentList(GetCommentListRequest request) {
        VoteDetailModel.getCommentList(request, new BaseObserver<CommentListBean>(mContext, "", false) {
            @Override
            protected void onSuccess(CommentListBean bean) {
                if (mView != null) {
                    mView.getCommentListSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CommentListBean> baseResponse) {
            }
        });
    }

    @Override
    public void votePublishClass(VoteClassRequest request) {
        ClassManagerModel.votePublishClass(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean bean) {
                if (mView != null) {
                    mView.votePublishClassSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> baseResponse) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Requests already in flight still complete afterwards, but the null checks discard their
        // results.
        mView = null;
    }
}
