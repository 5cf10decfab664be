/*
 * Loads an avatar into an image view with Picasso. The bundled default avatar shows while loading,
 * and it is used alone when the URL is null or empty.
 */
package com.brarono.tools;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import jofly.sdd.personal.R;

public class AvatarLoader {

	public static void loadAvatar(final Context context,
			final String contentUrl, final ImageView iv) {
		// A whitespace-only URL is not empty and still takes the remote branch.
		if (contentUrl != null && !"".equals(contentUrl)) {
            Picasso
                    .with(context).load(contentUrl)
                    .placeholder(R.drawable.default_avatar).into(iv);
		} else {
            Picasso
                    .with(context)
                    .load(R.drawable.default_avatar).into(iv);
		}
	}

}
