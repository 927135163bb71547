/*
 * Shows vocabulary cards in a RecyclerView, where each row is a FoldableLayout with the word on
 * its cover and the definition on its unfolded detail. Two parallel lists are kept index for
 * index: mDataSet supplies word text, id and lesson, and mDataSetting supplies the per-word mark
 * (balad) and star. Every click handler reads or removes from both lists at the same index.
 * Marking a card or toggling its star updates the in-memory item and persists through SaveSetting,
 * and marking may drop the row depending on the shared "All" preference. The open card is tracked
 * in myPos, and each rebind through notifyDataSetChanged folds every other row, while words are
 * spoken through a TextToSpeech set to US English.
 */
package com.jalnotia.flashcard504;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalnotia.flashcard504.db.JCGSQLiteHelper;
import com.jalnotia.flashcard504.db.SaveSetting;
import com.jalnotia.flashcard504.db.Word;
import com.pandora.Pandora;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import worldline.com.foldablelayout.FoldableLayout;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private ArrayList<Word> mDataSet;
    private Context mContext;
    private Map<Integer, Boolean> mFoldStates = new HashMap<>();
    /**
     * Adapter position of the unfolded card, or -1 when none. onBindViewHolder unfolds only the
     * row at this index, and the fold click handler sets or clears it.
     */
    public int myPos = -1;
    /**
     * Parallel to mDataSet: entry i holds the balad mark and star for the word at mDataSet index
     * i, so both lists must keep the same length and order.
     */
    private ArrayList<Word> mDataSetting;
    /**
     * Created with the application context when the adapter is built. onInit runs later and
     * switches the engine to Locale.US on success, logging when that locale lacks data or support.
     */
    public TextToSpeech tts =new TextToSpeech(MyApp.context, new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                int result = tts.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("error", "This Language is not supported");
                }
            }
        }
    });
    JCGSQLiteHelper db;
    String less="";
    /**
     * Persists balad and star changes for a word, keyed by its id and lesson.
     */
    SaveSetting dbsetting;
    /**
     * The two lists are stored by reference, so removals made here also change the caller's lists.
     */
    public PhotoAdapter(ArrayList<Word> dataSet,ArrayList<Word> setting, Context context,String less) {
        mDataSet = dataSet;
        mDataSetting=setting;
        mContext = context;
       db = new JCGSQLiteHelper(context);
        db.useable();
        this.less= less;
        dbsetting = new SaveSetting(context);

    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each new row gets its own FoldableLayout built from the parent's context. viewType is
        // ignored because every row has the same cover/detail structure.
        return new PhotoViewHolder(new FoldableLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {


        // Both cover and detail images show the mark: "1" loads the correct drawable, "-1" the
        // incorrect one, and any other value loads the whited color. The color also replaces a
        // mark left over from a recycled row.
        if (mDataSetting.get(position).getBalad().equals("1")) {
            Picasso.with(holder.mFoldableLayout.getContext()).load(R.drawable.correct).into(holder.mImageViewCover);
            Picasso.with(holder.mFoldableLayout.getContext()).load(R.drawable.correct).into(holder.mImageViewDetail);

        } else if (mDataSetting.get(position).getBalad().equals("-1")) {
            Picasso.with(holder.mFoldableLayout.getContext()).load(R.drawable.incorrect).into(holder.mImageViewCover);
            Picasso.with(holder.mFoldableLayout.getContext()).load(R.drawable.incorrect).into(holder.mImageViewDetail);

        } else {
            Picasso.with(holder.mFoldableLayout.getContext()).load(R.color.whited).into(holder.mImageViewCover);
            Picasso.with(holder.mFoldableLayout.getContext()).load(R.color.whited).into(holder.mImageViewDetail);

        }
        // A star of 0 shows unlike on both icons; any other value shows like.
        if (mDataSetting.get(position).getstar()==0){
            holder.mImageFav.setImageResource(R.drawable.unlike);
            holder.mImageFavD.setImageResource(R.drawable.unlike);
        }
        else {
            holder.mImageFav.setImageResource(R.drawable.like);
            holder.mImageFavD.setImageResource(R.drawable.like);
        }

        holder.mTextViewCover.setText(mDataSet.get(position).getvocab());
        holder.mTextViewDetail.setText(mDataSet.get(position).getDef());
        // Recycled holders may still be unfolded from an earlier row, so every bind resets the
        // fold: only the row equal to myPos animates open and all others snap closed. For example,
        // with myPos 2, rebinding rows 0 to 4 folds rows 0, 1, 3 and 4 and unfolds row 2.
        if (position != myPos)
            holder.mFoldableLayout.foldWithoutAnimation();
        else
            holder.mFoldableLayout.unfoldWithAnimation();
        // Listeners are reattached on every bind, so each one captures the position and holder of
        // this bind. The two sound icons speak the text in the bound TextViews rather than reading
        // the lists.
        holder.mImageSoundD.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakDefinition(holder);
            }
        });
        holder.mImageSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakWord(holder);
            }
        });
        // Sends the word, its definition and a fixed line with a store address built from the
        // package name as plain text through the system chooser. The detail-side share icon below
        // does the same.
        holder.mImageShare.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                shareIntent.putExtra(Intent.EXTRA_TEXT,  mDataSet.get(position).getvocab()+"\n"
                        + mDataSet.get(position).getDef() + "\n"+"دریافت اپلیکیشن از لینک"+"\n" +"https://play.google.com/store/apps/details?id="+ mContext.getPackageName() );
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "The title");
                mContext.startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری متن با..."));
            }
        });
        holder.mImageShareD.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                shareIntent.putExtra(Intent.EXTRA_TEXT,  mDataSet.get(position).getvocab()+"\n"
                        + mDataSet.get(position).getDef() + "\n"+"دریافت اپلیکیشن از لینک"+"\n" +"https://play.google.com/store/apps/details?id="+ mContext.getPackageName() );
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "The title");
                mContext.startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری متن با..."));
            }
        });

        // Cover-side incorrect: shows the mark at once and stores "-1" both in memory and through
        // SaveSetting. It then schedules removal of the Word object itself, not of the captured
        // position.
        holder.mButtonIncorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(holder.mFoldableLayout.getContext()).load(R.drawable.incorrect).into(holder.mImageViewCover);
                Picasso.with(holder.mFoldableLayout.getContext()).load(R.drawable.incorrect).into(holder.mImageViewDetail);


                mDataSetting.get(position).setBalad("-1");
                dbsetting.updateDBBalad(mDataSet.get(position).getId(),"-1",mDataSet.get(position).getlesson());


                // Rows are removed only when the "All" filter would hide an incorrect answer. The
                // removal waits 1000 ms so the mark is seen first.
                if (MainActivity.sp.getString("All","all").equals("true") || MainActivity.sp.getString("All","all").equals("unread")) {
                    removeLater(mDataSet.get(position));
                }
            }
        });
        // Mirror of the incorrect handler using "1". Here the row leaves when "All" is "false" or
        // "unread", so under "unread" any mark removes the row, and under "all" (the default when
        // the key is absent) no mark does.
        holder.mButtonCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(holder.mFoldableLayout.getContext()).load(R.drawable.correct).into(holder.mImageViewCover);
                Picasso.with(holder.mFoldableLayout.getContext()).load(R.drawable.correct).into(holder.mImageViewDetail);

                mDataSetting.get(position).setBalad("1");
                dbsetting.updateDBBalad(mDataSet.get(position).getId(),"1",mDataSet.get(position).getlesson());

                if (MainActivity.sp.getString("All","all").equals("false") || MainActivity.sp.getString("All","all").equals("unread")) {
                    removeLater(mDataSet.get(position));
                }
            }
        });
        // Detail-side incorrect: same mark and storage as the cover button, but the row is removed
        // from both lists at once by position, with no delay and no change to myPos.
        holder.mButtonIncorrectD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(holder.mFoldableLayout.getContext()).load(R.drawable.incorrect).into(holder.mImageViewCover);
                Picasso.with(holder.mFoldableLayout.getContext()).load(R.drawable.incorrect).into(holder.mImageViewDetail);

                mDataSetting.get(position).setBalad("-1");
                dbsetting.updateDBBalad(mDataSet.get(position).getId(),"-1",mDataSet.get(position).getlesson());

                if (MainActivity.sp.getString("All","all").equals("true") || MainActivity.sp.getString("All","all").equals("unread")) {
                    mDataSetting.remove(position);
                    mDataSet.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        // Detail-side correct: removes the row right away under the same "false"/"unread" test as
        // the cover-side correct button.
        holder.mButtonCorrectD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Picasso.with(holder.mFoldableLayout.getContext()).load(R.drawable.correct).into(holder.mImageViewCover);
                Picasso.with(holder.mFoldableLayout.getContext()).load(R.drawable.correct).into(holder.mImageViewDetail);

                mDataSetting.get(position).setBalad("1");
                dbsetting.updateDBBalad(mDataSet.get(position).getId(),"1",mDataSet.get(position).getlesson());

                if (MainActivity.sp.getString("All","all").equals("false") || MainActivity.sp.getString("All","all").equals("unread")) {
                    mDataSetting.remove(position);
                    mDataSet.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        // Toggles the star between 0 and 1 in memory and persists "1" or "0" through updateDBFav.
        // Both icons are updated so cover and detail agree without a rebind, and mImageFavD below
        // runs the same toggle.
        holder.mImageFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mDataSetting.get(position).getstar()==0){
                    Toast.makeText(mContext,"به علاقه مندی ها افزوده شد...",Toast.LENGTH_LONG).show();
                    mDataSetting.get(position).setstar(1);
                    holder.mImageFav.setImageResource(R.drawable.like);
                    holder.mImageFavD.setImageResource(R.drawable.like);
                    dbsetting.updateDBFav(mDataSet.get(position).getId(),"1",mDataSet.get(position).getlesson());


                }
                else {
                    mDataSetting.get(position).setstar(0);
                    dbsetting.updateDBFav(mDataSet.get(position).getId(),"0",mDataSet.get(position).getlesson());

                    holder.mImageFav.setImageResource(R.drawable.unlike);
                    holder.mImageFavD.setImageResource(R.drawable.unlike);
                    Toast.makeText(mContext,"از علاقه مندی ها حذف شد...",Toast.LENGTH_LONG).show();
                }
            }
        });

        holder.mImageFavD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mDataSetting.get(position).getstar()==0){
                    mDataSetting.get(position).setstar(1);
                    Toast.makeText(mContext,"به علاقه مندی ها افزوده شد...",Toast.LENGTH_LONG).show();

                    holder.mImageFav.setImageResource(R.drawable.like);
                    holder.mImageFavD.setImageResource(R.drawable.like);
                    dbsetting.updateDBFav(mDataSet.get(position).getId(),"1",mDataSet.get(position).getlesson());


                }
                else {
                    mDataSetting.get(position).setstar(0);
                    dbsetting.updateDBFav(mDataSet.get(position).getId(),"0",mDataSet.get(position).getlesson());

                    holder.mImageFav.setImageResource(R.drawable.unlike);
                    holder.mImageFavD.setImageResource(R.drawable.unlike);
                    Toast.makeText(mContext,"از علاقه مندی ها حذف شد...",Toast.LENGTH_LONG).show();
                }
            }
        });


        holder.mFoldableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a folded card makes it the open one, and the rebind folds any other open
                // card. Tapping an open card folds it and clears myPos, so a later rebind keeps it
                // folded.
                if (holder.mFoldableLayout.isFolded()) {
                    myPos = position;
                    // every fifth unfold shows an ad
                    MainActivity.sp.edit().putInt("ads",MainActivity.sp.getInt("ads",0)+1).apply();
                    // The counter is kept in MainActivity.sp and starts from 0 when absent. Taps
                    // that take it to 5, 10 or 15 reach the ad branch, while 6 through 9 only
                    // rebind.
                    if (MainActivity.sp.getInt("ads",0) % 5 ==0){
                        notifyDataSetChanged();
                        // Both branches rebind first. Pandora.get().is_Splash_Code_Ready() then
                        // selects Ad.ShowEndSplash; otherwise Ad.ShowInterstitial receives the
                        // adapter's context.
                        if (Pandora.get().is_Splash_Code_Ready()) {
                            Ad.ShowEndSplash();

                        }else {
                            Ad.ShowInterstitial(mContext);
                        }
                    }
                    else {
                        notifyDataSetChanged();
                    }



                } else {
                    // Only this holder is animated here; no rebind is triggered.
                    myPos = -1;
                    holder.mFoldableLayout.foldWithAnimation();
                }
            }
        });

        // Raises the card to elevation 5 while a fold or unfold animation runs and drops it back
        // to 0 when the animation ends. setElevation exists only from Lollipop, hence the version
        // checks.
        holder.mFoldableLayout.setFoldListener(new FoldableLayout.FoldListener() {
            @Override
            public void onUnFoldStart() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.mFoldableLayout.setElevation(5);
                }
            }

            @Override
            public void onUnFoldEnd() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.mFoldableLayout.setElevation(0);
                }
            }

            @Override
            public void onFoldStart() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.mFoldableLayout.setElevation(5);
                }
            }

            @Override
            public void onFoldEnd() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.mFoldableLayout.setElevation(0);
                }
            }
        });
    }

    /**
     * Counts mDataSet only, so mDataSetting must match its size or binding would read past its
     * end.
     */
    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    protected static class PhotoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.share_d)
        protected ImageView mImageShareD;
        @Bind(R.id.fav_d)
        protected ImageView mImageFavD;
        @Bind(R.id.share)
        protected ImageView mImageShare;
        @Bind(R.id.seda)
        protected ImageView mImageSound;
        @Bind(R.id.seda_d)
        protected ImageView mImageSoundD;
        @Bind(R.id.fav)
        protected ImageView mImageFav;
        @Bind(R.id.imageview_cover)
        protected ImageView mImageViewCover;
        @Bind(R.id.imageview_detail)
        protected ImageView mImageViewDetail;
        @Bind(R.id.textview_cover)
        protected TextView mTextViewCover;
        @Bind(R.id.textview_detail)
        protected TextView mTextViewDetail;
        @Bind(R.id.incorrect_button)
        protected Button mButtonIncorrect;
        @Bind(R.id.incorrect_button_d)
        protected Button mButtonIncorrectD;
        @Bind(R.id.correct)
        protected Button mButtonCorrect;
        @Bind(R.id.correct_d)
        protected Button mButtonCorrectD;


        /**
         * Row root. It is not bound by id because it is the itemView itself, passed in to the
         * constructor.
         */
        protected FoldableLayout mFoldableLayout;

        public PhotoViewHolder(final FoldableLayout foldableLayout) {
            super(foldableLayout);
            mFoldableLayout = foldableLayout;
            foldableLayout.setupViews(R.layout.list_item_cover, R.layout.list_item_detail,
                    R.dimen.card_cover_height, itemView.getContext());


            ButterKnife.bind(this, foldableLayout);
        }

    }
    /**
     * Removes word's row from both lists after 1000 ms. The word is looked up again then, as other
     * rows may have left meanwhile, and a second tap removes nothing more. An open card below it
     * keeps its place in myPos.
     */
    private void removeLater(final Word word) {
        // new Handler() attaches to the calling thread's Looper, which is the main thread since
        // click handlers run there. The delayed removal and notifyDataSetChanged therefore also
        // run on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int index = mDataSet.indexOf(word);
                if (index >= 0) {
                    mDataSetting.remove(index);
                    mDataSet.remove(index);
                    // For example, with rows A, B, C, D and D open at myPos 3, removing B at index
                    // 1 moves D to index 2, so myPos becomes 2.
                    if (index < myPos) myPos--;
                    notifyDataSetChanged();
                }
            }
        }, 1000);
    }
    /**
     * Both speak helpers take the text currently shown in the holder's TextViews: the word on the
     * cover or the definition on the detail, as set during bind.
     */
    private void speakWord(PhotoViewHolder holder){
        convertTextToSpeech(holder.mTextViewCover.getText().toString());
    }
    private void speakDefinition(PhotoViewHolder holder){
        convertTextToSpeech(holder.mTextViewDetail.getText().toString());
    }
    /**
     * QUEUE_FLUSH drops any speech still queued or playing, so only the latest tap is heard; the
     * null argument passes no extra parameters.
     */
    void convertTextToSpeech(String text) {
        if (text != null || "".equalsIgnoreCase(text)) {
            Log.i("logspk",text);
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }

    }
}
