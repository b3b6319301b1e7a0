/*
 * Caches the four child views of a UserListAdapter3 cell so that recycled cells can reuse them.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class UserViewHolder2 {
    ImageView whiteIcon;
    TextView nickname;
    TextView age;
    ImageView avatar;
}
