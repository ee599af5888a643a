/*
 * Shows chat messages as rows of sender name, text and avatar. The caller's list is used directly.
 * addMessage appends a new message, scrolls the given RecyclerView to the end and refreshes the
 * whole list. Avatars load through Glide with the context passed to the constructor, not each
 * row's own context.
 */
package com.es.triv.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import com.es.triv.R;
import com.es.triv.model.ChatMsgO;
import com.es.triv.util.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    /**
     * Used for Glide requests and for the liveness check in onBindViewHolder.
     */
    private Context context = null;
    private List<ChatMsgO> messages = null;

    public ChatAdapter(Context context, List<ChatMsgO> msgs) {
        this.context = context;
        messages = msgs;
    }

    @Override
    public int getItemCount() {
        // messages must be non-null; the constructor keeps it as given.
        return messages.size();
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {

        ChatMsgO  msgO = messages.get(position);
        holder.messageView.setText(msgO.getMessage());
        // The sender name is followed by a colon, e.g. a name X shows as "X:".
        holder.nameView.setText(msgO.getUserName()+":");


        // When there is no avatar URL, no image request is made and the row shows the default
        // picture.
        if (msgO.getAvatarUrl() != null) {

            // Returns before loading when the context is no longer alive; the text is already set
            // and the avatar keeps its previous image.
            if (!NetworkUtils.isContextAlive(context)) return;

            RequestBuilder<Drawable> rb = com.bumptech.glide.Glide.with(context)
                    .load(msgO.getAvatarUrl());

            // Avatars are cached on disk but not in memory, and ic_user fills the view while
            // loading and on error.
            rb.apply(new com.bumptech.glide.request.RequestOptions()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL));

            rb.apply(new com.bumptech.glide.request.RequestOptions()
                    .skipMemoryCache(true));

            rb.apply(new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.ic_user));

            rb.apply(new com.bumptech.glide.request.RequestOptions()
                    .error(R.drawable.ic_user));

            rb.into(holder.avatarView);

        } else {
            holder.avatarView.setImageResource(R.drawable.ic_user);
        }
    }




    public class ChatViewHolder extends RecyclerView.ViewHolder {


        public TextView messageView;
        public TextView nameView;
        public CircleImageView avatarView;

        public ChatViewHolder(View view) {

            super(view);

            messageView = view.findViewById(R.id.tv_message);
            nameView = view.findViewById(R.id.tv_name);
            avatarView = view.findViewById(R.id.iv_profile);

        }
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated without a parent, so the row does not take layout params from the RecyclerView
        // for its XML root.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.chat_item, null);

        return new ChatViewHolder(view);
    }


    /**
     * Skips a message already in the list, judged by ChatMsgO equality through contains. The
     * scroll target is computed after the add, so it is the new last index, e.g. 4 when the list
     * grows to 5. notifyDataSetChanged rebinds every row, not just the inserted one.
     */
    public void  addMessage(ChatMsgO msgO,RecyclerView chatRecyclerView){

        if(!messages.contains(msgO)){
            messages.add(msgO);
            chatRecyclerView.smoothScrollToPosition(chatRecyclerView.getAdapter().getItemCount() - 1);
            notifyDataSetChanged();
        }

    }






}
