/*
 * onCreate builds the toolbar and binds the entry's row as the header through its own presenter.
 * It also sets up a comment list whose adapter reads the comments field, and wires the send
 * button. It then writes the entry back as the result, takes a presenter from the view component
 * and hands it this view and the entry. The presenter answers through showUpdate, showComments,
 * clearCommentText and showError. onDestroy clears both presenters' subscriptions so that late
 * answers are dropped.
 */
package app.platform.client.ui.screens.sections.social.detail.screen.content.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.component.AppComponentImpl;
import app.component.AppComponentImpl2;
import app.ids.ViewIds;
import app.injection.ViewInjectionKt;
import app.platform.client.ui.screens.sections.social.detail.screen.content.presenter.SocialDetailPresenter;
import app.player.injection.DependencyFactory;
import app.stream.model.StreamItem;
import app.stream.viewholder.StreamItemViewHolder;
import comment.model.CommentModel;
import social.update.cache.RentaTor;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * An update's detail: the update as its row shows it (its likes work here too), its comments with
 * their likes, and a field to write a comment. Leaving hands the entry with its changed counts back
 * to the screen that opened it.
 */
public class SocialDetailActivity extends BaseActivity implements SocialDetailPresenter.View {

    /**
     * Set near the end of onCreate; the click listeners read this field only when they fire.
     */
    public SocialDetailPresenter presenter;
    /**
     * The entry's row at the top; it has its own presenter, whose subscriptions are cleared in
     * onDestroy.
     */
    private StreamItemViewHolder header;
    /**
     * Starts empty, so the list shows no rows until the first showComments. After that it is the
     * presenter's own list.
     */
    private List<CommentModel> comments = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_detail);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.social_detail_title);
        displayBackArrow(toolbar);

        View row = findViewById(R.id.stream_item);
        header = new StreamItemViewHolder(row, ((AppComponentImpl) DependencyFactory.getAppComponent(row)).createStreamItemBasePresenter());
        // A tap on the author's name opens that user's profile through the row's presenter.
        row.findViewById(ViewIds.name).setOnClickListener(v -> header.presenter.goToUserProfile());
        // The row's comment count is hidden on this screen, where the comments themselves are
        // listed.
        row.findViewById(ViewIds.number_of_comments).setVisibility(View.GONE);

        RecyclerView list = findViewById(ViewIds.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so each comment row gets an empty anonymous
                // subclass around the inflated view_holder_comment layout.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_comment, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Reads the field at bind time, so after showComments swaps the list, the next
                // redraw binds from the new one.
                CommentModel comment = comments.get(position);
                ((TextView) holder.itemView.findViewById(ViewIds.name)).setText(comment.userDisplayname);
                ((TextView) holder.itemView.findViewById(ViewIds.comment)).setText(comment.comment);
                ((TextView) holder.itemView.findViewById(ViewIds.number_of_likes)).setText(String.valueOf(comment.nrLikes));
                // The icon's selected state follows userLiked, and the count above shows nrLikes.
                // Both change together in the presenter's setLiked.
                holder.itemView.findViewById(ViewIds.like_icon).setSelected(comment.userLiked);
                // Captures this row's comment. The presenter flips it and calls showComments,
                // which rebinds the row with the new count.
                holder.itemView.findViewById(ViewIds.like_touch_area).setOnClickListener(v -> presenter.onCommentLikeClicked(comment));
            }

            @Override
            public int getItemCount() {
                return comments.size();
            }
        };
        list.setAdapter(adapter);

        EditText text = findViewById(ViewIds.send_comment_text);
        findViewById(ViewIds.send_comment_button).setOnClickListener(v -> presenter.onSendClicked(text.getText().toString()));
        // When the caller passes extra_comment as true, the text field takes focus as soon as the
        // screen opens.
        if (getIntent().getBooleanExtra("extra_comment", false)) {
            text.requestFocus();
        }

        StreamItem streamItem = (StreamItem) getIntent().getSerializableExtra("extra_stream_item");
        header.bind(streamItem);
        // The result holds the entry that the screen changes in place (likes, comment count); it is
        // written out when the screen finishes, however it is left.
        setResult(RESULT_OK, new Intent().putExtra("extra_stream_item", streamItem));
        // The presenter comes from the view component reached through the header row.
        // onViewCreated needs it, and so do the listeners set earlier.
        presenter = ((AppComponentImpl2) ViewInjectionKt.getViewComponent(row)).createVideoComponent();
        // Starts loading the update and its comments. The answers come back on the main thread to
        // showUpdate and showComments.
        presenter.onViewCreated(this, streamItem);
    }

    /**
     * Only the name and message are replaced with the loaded update. The rest of the header keeps
     * what was bound from the entry.
     */
    @Override
    public void showUpdate(RentaTor update) {
        ((TextView) header.itemView.findViewById(ViewIds.name)).setText(update.getUserDisplayname());
        ((TextView) header.itemView.findViewById(ViewIds.message)).setText(update.getMessage());
    }

    @Override
    public void showComments(List<CommentModel> comments) {
        // Keeps the presenter's list itself, so later changes the presenter makes to it are what
        // the adapter binds.
        this.comments = comments;
        // Redraws every row, because the caller gives no changed positions.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearCommentText() {
        ((EditText) findViewById(ViewIds.send_comment_text)).setText("");
    }

    @Override
    public void showError(int message) {
        // The argument is a string resource id, for example the error shown when a comment can't
        // be posted.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Clearing unsubscribes any call still pending, so no answer reaches this screen's views
        // after it is gone.
        presenter.subscriptions.clear();
        header.presenter.subscriptions.clear();
        super.onDestroy();
    }
}
