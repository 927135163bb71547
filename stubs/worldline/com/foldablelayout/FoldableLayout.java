/*
 * Stand-in for the FoldableLayout widget, which is not served here. A plain switch with no fold
 * drawn: folded shows the cover, unfolded shows the detail, and the listener hears the start and
 * end of each fold and unfold.
 */
package worldline.com.foldablelayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FoldableLayout extends FrameLayout {

    public interface FoldListener {
        void onUnFoldStart();

        void onUnFoldEnd();

        void onFoldStart();

        void onFoldEnd();
    }

    private View mCover;
    private View mDetail;
    private boolean mFolded = true;
    private FoldListener mFoldListener;

    public FoldableLayout(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Inflates both faces into this layout; the cover is coverHeight (a dimen) high.
     */
    public void setupViews(int coverLayout, int detailLayout, int coverHeight, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mCover = inflater.inflate(coverLayout, this, false);
        mCover.getLayoutParams().height = context.getResources().getDimensionPixelSize(coverHeight);
        mDetail = inflater.inflate(detailLayout, this, false);
        addView(mCover);
        addView(mDetail);
        show();
    }

    public boolean isFolded() {
        return mFolded;
    }

    public void setFoldListener(FoldListener listener) {
        mFoldListener = listener;
    }

    public void foldWithAnimation() {
        if (mFoldListener != null) mFoldListener.onFoldStart();
        foldWithoutAnimation();
        if (mFoldListener != null) mFoldListener.onFoldEnd();
    }

    /**
     * Unlike the library, which animates and calls onUnFoldEnd when the animation ends, this stub
     * unfolds at once and calls both listeners within this call.
     */
    public void unfoldWithAnimation() {
        if (mFoldListener != null) mFoldListener.onUnFoldStart();
        mFolded = false;
        show();
        if (mFoldListener != null) mFoldListener.onUnFoldEnd();
    }

    public void foldWithoutAnimation() {
        mFolded = true;
        show();
    }

    private void show() {
        mCover.setVisibility(mFolded ? VISIBLE : GONE);
        mDetail.setVisibility(mFolded ? GONE : VISIBLE);
    }
}
