/*
 * Copies fourteen views out of a row's view tree into the matching fields of a
 * PhotoAdapter.PhotoViewHolder, and clears those fields again. bind looks each view up by its
 * resource id under the source root with findRequiredView, then casts it to the field's declared
 * type with castView. unbind sets every one of those fields back to null. The holder's constructor
 * calls ButterKnife.bind, and only after that call are the fields usable.
 */
package com.jalnotia.flashcard504;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PhotoAdapter$PhotoViewHolder$$ViewBinder<T extends PhotoAdapter.PhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup-and-cast pair reuses the local view. The description string naming the target
   * field is what ButterKnife reports when the id is absent under source or the view cannot be
   * cast. So a single missing id fails the whole bind partway, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_cover, "field 'mImageViewCover'");
    target.mImageViewCover = finder.castView(view, R.id.imageview_cover, "field 'mImageViewCover'");
    view = finder.findRequiredView(source, R.id.share, "field 'mImageShare'");
    target.mImageShare = finder.castView(view, R.id.share, "field 'mImageShare'");
    view = finder.findRequiredView(source, R.id.share_d, "field 'mImageShareD'");
    target.mImageShareD = finder.castView(view, R.id.share_d, "field 'mImageShareD'");
    view = finder.findRequiredView(source, R.id.fav, "field 'mImageFav'");
    target.mImageFav = finder.castView(view, R.id.fav, "field 'mImageFav'");
    view = finder.findRequiredView(source, R.id.fav_d, "field 'mImageFavD'");
    target.mImageFavD = finder.castView(view, R.id.fav_d, "field 'mImageFavD'");
    view = finder.findRequiredView(source, R.id.seda, "field 'mImageSound'");
    target.mImageSound = finder.castView(view, R.id.seda, "field 'mImageSound'");
    view = finder.findRequiredView(source, R.id.seda_d, "field 'mImageSoundD'");
    target.mImageSoundD = finder.castView(view, R.id.seda_d, "field 'mImageSoundD'");
    view = finder.findRequiredView(source, R.id.imageview_detail, "field 'mImageViewDetail'");
    target.mImageViewDetail = finder.castView(view, R.id.imageview_detail, "field 'mImageViewDetail'");
    view = finder.findRequiredView(source, R.id.textview_cover, "field 'mTextViewCover'");
    target.mTextViewCover = finder.castView(view, R.id.textview_cover, "field 'mTextViewCover'");
    view = finder.findRequiredView(source, R.id.textview_detail, "field 'mTextViewDetail'");
    target.mTextViewDetail = finder.castView(view, R.id.textview_detail, "field 'mTextViewDetail'");
    view = finder.findRequiredView(source, R.id.incorrect_button, "field 'mButtonIncorrect'");
    target.mButtonIncorrect = finder.castView(view, R.id.incorrect_button, "field 'mButtonIncorrect'");
    view = finder.findRequiredView(source, R.id.correct, "field 'mButtonCorrect'");
    target.mButtonCorrect = finder.castView(view, R.id.correct, "field 'mButtonCorrect'");
    view = finder.findRequiredView(source, R.id.incorrect_button_d, "field 'mButtonIncorrectD'");
    target.mButtonIncorrectD = finder.castView(view, R.id.incorrect_button_d, "field 'mButtonIncorrectD'");
    view = finder.findRequiredView(source, R.id.correct_d, "field 'mButtonCorrectD'");
    target.mButtonCorrectD = finder.castView(view, R.id.correct_d, "field 'mButtonCorrectD'");
  }

  /**
   * Nulls exactly the set of fields that bind assigned, so the holder stops referencing the row's
   * views. Any use of these fields before another bind meets null.
   */
  @Override public void unbind(T target) {
    target.mImageViewCover = null;
    target.mImageShare = null;
    target.mImageShareD = null;
    target.mImageFav = null;
    target.mImageFavD = null;
    target.mImageSound = null;
    target.mImageSoundD = null;
    target.mImageViewDetail = null;
    target.mTextViewCover = null;
    target.mTextViewDetail = null;
    target.mButtonIncorrect = null;
    target.mButtonCorrect = null;
    target.mButtonIncorrectD = null;
    target.mButtonCorrectD = null;
  }
}
