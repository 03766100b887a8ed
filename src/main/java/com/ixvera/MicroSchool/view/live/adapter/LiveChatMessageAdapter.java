/*
 * Fills one row of the live chat list from a socket message. A message with a file URL shows the
 * sender's name above a loaded image, while any other message shows "name：text" with the image
 * hidden.
 */
package com.ixvera.MicroSchool.view.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.view.live.websocket.SocketResponseBodyBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LiveChatMessageAdapter extends BaseQuickAdapter<SocketResponseBodyBean, BaseViewHolder> {

    /**
     * Context is kept only to pass to ImageUtils.getPic when a row loads an image.
     */
    private Context mContext;
    public LiveChatMessageAdapter(Context mContext) {
        super(R.layout.item_live_chat_message);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SocketResponseBodyBean item) {

        TextView tvMessage = helper.findView(R.id.tv_message_content);
        ImageView imViewChat = helper.getView(R.id.iv_chat_message);

        // Rows are recycled, so both branches set visibility explicitly; otherwise a text row
        // could keep the image from an earlier image row.
        if (TextUtils.isEmpty(item.getFile_url())) {
            tvMessage.setText(item.getNickname() + "：" + item.getMessage());
            imViewChat.setVisibility(View.GONE);

        } else {
            // In the image branch the message text is not shown, only the nickname and the colon.
            tvMessage.setText(item.getNickname() + "：");
            ImageUtils.getPic(item.getFile_url(), imViewChat, mContext);
            imViewChat.setVisibility(View.VISIBLE);

        }

    }
}
