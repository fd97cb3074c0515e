// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// the adapter of the message list: keeps the messages newest first and shows text rows and image
// rows (sent ones on the right, received ones on the left); clicks and load-more go to listeners.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;

/**
 * Holds messages newest first, and a reversed layout shows them from the bottom up. Each row is
 * built in code: sent rows are right-aligned with the avatar after the bubble, and received rows
 * are the reverse. Unlike IMUI's adapter, it draws image messages as images and every other type,
 * including voice, video, location, event and custom, as a plain text bubble. Nothing in it plays
 * voice messages.
 */
public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {

    public interface OnMsgClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(View view, MESSAGE message);
    }

    public interface OnAvatarClickListener<MESSAGE extends IMessage> {
        void onAvatarClick(MESSAGE message);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalCount);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView textView;
        final ImageView imageView;
        final ImageView avatarView;

        ViewHolder(LinearLayout row, TextView nameView, TextView textView, ImageView imageView, ImageView avatarView) {
            super(row);
            this.nameView = nameView;
            this.textView = textView;
            this.imageView = imageView;
            this.avatarView = avatarView;
        }
    }

    private static final int ROW_SEND = 0;
    private static final int ROW_RECEIVE = 1;
    private static final int PAGE_SIZE = 20;

    protected final List<MESSAGE> mItems = new ArrayList<>();
    private final String mSenderId;
    private final ImageLoader mImageLoader;
    private OnMsgClickListener<MESSAGE> mMsgClickListener;
    private OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;
    private OnAvatarClickListener<MESSAGE> mAvatarClickListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RecyclerView.LayoutManager mLayoutManager;
    private MediaPlayer mMediaPlayer;
    private int mAudioState;

    public MsgListAdapter(String senderId, ImageLoader imageLoader) {
        mSenderId = senderId;
        mImageLoader = imageLoader;
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        mMsgClickListener = listener;
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> listener) {
        mMsgLongClickListener = listener;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener<MESSAGE> listener) {
        mAvatarClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mLayoutManager == null) mLayoutManager = recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (mLoadMoreListener != null && !rv.canScrollVertically(-1) && dy < 0) {
                    mLoadMoreListener.onLoadMore(mItems.size() / PAGE_SIZE, mItems.size());
                }
            }
        });
    }

    public MediaPlayer getMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            ViewHolderController.getInstance().setMediaPlayer(mMediaPlayer);
        }
        return mMediaPlayer;
    }

    /** Audio route of voice messages: 0 speaker, 2 earpiece (the AudioManager mode). */
    public void setAudioPlayByEarPhone(int state) {
        mAudioState = state;
    }

    public int getAudioPlayState() {
        return mAudioState;
    }

    public List<MESSAGE> getMessageList() {
        return mItems;
    }

    /** Adds the newest message at the bottom of the list. */
    public void addToStart(MESSAGE message, boolean scroll) {
        mItems.add(0, message);
        notifyItemInserted(0);
        if (scroll && mLayoutManager != null) mLayoutManager.scrollToPosition(0);
    }

    /** Adds older messages (newest first) above the ones shown. */
    public void addToEndChronologically(List<MESSAGE> messages) {
        int start = mItems.size();
        mItems.addAll(messages);
        notifyItemRangeInserted(start, messages.size());
    }

    public void updateMessage(MESSAGE message) {
        updateMessage(message.getMsgId(), message);
    }

    public void updateMessage(String oldId, MESSAGE newMessage) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getMsgId() != null && mItems.get(i).getMsgId().equals(oldId)) {
                mItems.set(i, newMessage);
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void delete(MESSAGE message) {
        int index = mItems.indexOf(message);
        if (index >= 0) {
            mItems.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private boolean isSend(IMessage m) {
        int t = m.getType();
        IMessage.MessageType[] types = IMessage.MessageType.values();
        if (t >= 0 && t < types.length) return types[t].name().startsWith("SEND");
        return m.getFromUser() != null && mSenderId != null && mSenderId.equals(m.getFromUser().getId());
    }

    private static boolean isImage(IMessage m) {
        return m.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()
                || m.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal();
    }

    @Override
    public int getItemViewType(int position) {
        return isSend(mItems.get(position)) ? ROW_SEND : ROW_RECEIVE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, c.getResources().getDisplayMetrics());
        int avatarSize = pad * 5;
        LinearLayout row = new LinearLayout(c);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(viewType == ROW_SEND ? Gravity.END : Gravity.START);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView avatar = new ImageView(c);
        LinearLayout bubble = new LinearLayout(c);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setPadding(pad, 0, pad, 0);
        TextView name = new TextView(c);
        name.setTextColor(Color.GRAY);
        TextView text = new TextView(c);
        text.setTextColor(Color.BLACK);
        ImageView image = new ImageView(c);
        image.setAdjustViewBounds(true);
        image.setMaxWidth(avatarSize * 4);
        image.setMaxHeight(avatarSize * 4);
        bubble.addView(name);
        bubble.addView(text);
        bubble.addView(image);
        if (viewType == ROW_SEND) {
            row.addView(bubble);
            row.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        } else {
            row.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
            row.addView(bubble);
        }
        return new ViewHolder(row, name, text, image, avatar);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MESSAGE m = mItems.get(position);
        String who = m.getFromUser() != null ? m.getFromUser().getDisplayName() : null;
        String time = m.getTimeString();
        StringBuilder head = new StringBuilder();
        if (who != null) head.append(who);
        if (time != null && time.length() > 0) head.append(head.length() > 0 ? "  " : "").append(time);
        holder.nameView.setText(head);
        holder.nameView.setVisibility(head.length() > 0 ? View.VISIBLE : View.GONE);
        if (isImage(m)) {
            holder.textView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            if (mImageLoader != null) mImageLoader.loadImage(holder.imageView, m.getMediaFilePath());
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(m.getText());
        }
        if (mImageLoader != null && m.getFromUser() != null) {
            mImageLoader.loadAvatarImage(holder.avatarView, m.getFromUser().getAvatarFilePath());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) mMsgClickListener.onMessageClick(m);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener == null) return false;
                mMsgLongClickListener.onMessageLongClick(v, m);
                return true;
            }
        });
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) mAvatarClickListener.onAvatarClick(m);
            }
        });
    }
}
