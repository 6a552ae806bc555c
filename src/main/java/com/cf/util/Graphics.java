/*
 * Loads an image from the classpath and returns null when the resource is missing or cannot be
 * read.
 */
package com.cf.util;

import com.cf.mls.MLS;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Graphics {
	
	public static BufferedImage getImageFromJar(final String path, Class<?> clazz){
		// The leading slash makes the lookup start at the classpath root, while the system class
		// loader fallback takes the path without it.
		InputStream stream = MLS.class.getResourceAsStream("/" + path);
		if (stream == null) {
			stream = ClassLoader.getSystemResourceAsStream(path);
		}
		if(stream == null){
			return null;
		}
		BufferedImage img;
		try {
			try {
				img = ImageIO.read(stream);
			} finally {
				stream.close();
			}
		} catch (IOException e) {
			return null;
		}
		return img;
	}
}
