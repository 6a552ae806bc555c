/*
 * Reads a 2×3 PNG from the test class path through Graphics.getImageFromJar, and expects null
 * rather than an exception when the path does not exist.
 */
package com.cf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class GraphicsTest {

	@Test
	public void readsImagesOnTheClassPath() {
		BufferedImage image = Graphics.getImageFromJar("images/tiny.png", GraphicsTest.class);
		assertEquals(2, image.getWidth());
		assertEquals(3, image.getHeight());
		assertNull(Graphics.getImageFromJar("images/missing.png", GraphicsTest.class));
	}
}
