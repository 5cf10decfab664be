/*
 * Supplies the resizing rule for image loading: the cube library's default resizer, from
 * getInstance.
 */
package com.brarono.tools.image;

import in.srain.cube.image.iface.ImageReSizer;
import in.srain.cube.image.impl.DefaultImageReSizer;

/**
 * 图片加载时使用的缩放规则
 */
public class ImageResizerProvider {

	public static ImageReSizer get() {
		return DefaultImageReSizer.getInstance();
	}
}
