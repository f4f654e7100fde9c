/*
 * Describes a tilt-shift focus region: a mode choosing linear or radial gradients, the image size
 * those gradients are built for, and a matrix placing them. For LINEAR and RADIAL the main and
 * Parcel constructors build a primary and a secondary shader, and NONE leaves both null.
 * applyMatrix sets the current matrix on both shaders as their local matrix. Only width, height,
 * matrix and mode go into a Parcel; the shaders are transient and rebuilt from those fields when
 * read back.
 */
package app.alert.bueatymackup.tiltshift;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.TiltContextCreator;
import unnamed.TiltModeCreator;

@SuppressWarnings("serial")
public class TiltContext implements Parcelable, Serializable {
	@SuppressWarnings("unused")
	private static final String TAG = TiltContext.class.getSimpleName();
	// Used to switch on the gradients
	public enum TiltMode implements Parcelable {
		/**
		 * The int given to each constant is what writeToParcel sends after the ordinal.
		 */
		NONE(0), RADIAL(1), LINEAR(2);
		private int value;

		private TiltMode(int value) {
			this.value = value;
		}

		public void setValue(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes two ints per mode: the ordinal first, then value.
			dest.writeInt(ordinal());
			dest.writeInt(value);
		}

		public static Parcelable.Creator<TiltMode> CREATOR = new TiltModeCreator();
	}

	int width;
	int height;
	public MyMatrix matrix;
	public TiltMode mode;
	
	/**
	 * Transient, so Java serialization drops them; only the Parcel constructor rebuilds them, from
	 * mode and size.
	 */
	public transient Shader primaryShader, secondaryShader;		// gradient to use to apply focus on a region

	public TiltContext(TiltMode mode, int width, int height) {
		this.mode = mode;
		matrix = new MyMatrix();
		matrix.reset();
		this.width = width;
		this.height = height;
		if (mode == TiltMode.LINEAR) {
			primaryShader = createVerticalGradient(height);
			secondaryShader = createFadeGradient(height);
		} else if (mode == TiltMode.RADIAL) {
			primaryShader = createRadialGradient(width, height);
			secondaryShader = createGlowGradient(width, height);
		}
		else {
			primaryShader = null;
			secondaryShader = null;
		}
	}

	/**
	 * Shares the source's Shader objects instead of building new ones, so applyMatrix on either
	 * context sets the local matrix of the same shaders; only the matrix is a fresh copy.
	 */
	public TiltContext(TiltContext src) {
		primaryShader = src.primaryShader;
		secondaryShader = src.secondaryShader;
		mode = src.mode;
		matrix = new MyMatrix(src.matrix);
		width = src.width;
		height = src.height;
	}

	// Applies the context's matrix to the shaders
	public void applyMatrix() {
		if (primaryShader != null) {
			primaryShader.setLocalMatrix(matrix);
		}
		if (secondaryShader != null) {
			secondaryShader.setLocalMatrix(matrix);
		}
	}

	public MyMatrix getMatrix() {
		return matrix;
	}

	public static LinearGradient createVerticalGradient(int height) {
		// Runs from y=0 to y=height, and CLAMP holds the end colors past each end. The stops
		// mirror around 0.5: 0.4351852 and 0.5648148 sit 0.0648148 either side of it, so a
		// 1080-pixel height puts the middle band between y=470 and y=610.
		return new LinearGradient(0, 0, 0, height, new int[] { 0xFF00FF00, 0xFF00FF00, 0xB300FF00, 0x0000FF00, 0x0000FF00, 0xB300FF00, 0xFF00FF00, 0xFF00FF00 },
			new float[] { 0, 0.055555556f, 0.3148148f, 0.4351852f, 0.5648148f, 0.6851852f, 0.9444444f, 1 }, Shader.TileMode.CLAMP);
	}

	public static LinearGradient createFadeGradient(int height) {
		// Uses the same middle band as the vertical gradient, 0.4351852 to 0.5648148, with fewer
		// stops on each side.
		return new LinearGradient(0, 0, 0, height, new int[] { 0xFF00FF00, 0xCC00FF00, 0x0000FF00, 0x0000FF00, 0xCC00FF00, 0xFF00FF00 },
			new float[] { 0, 0.3148148f, 0.4351852f, 0.5648148f, 0.6851852f, 1 }, Shader.TileMode.CLAMP);
	}

	public static RadialGradient createRadialGradient(int width, int height) {
		// Centered on the image using integer division, with a radius of 0.555 times the shorter
		// side; a 1080x1920 image gives center (540, 960) and radius 599.4.
		return new RadialGradient(width / 2, height / 2, Math.min(width, height) * 0.555f,
			new int[] { 0x0000FF00, 0x0000FF00, 0x8000FF00, 0xFF00FF00 }, new float[] { 0, 0.10309278f, 0.30927834f, 1 }, Shader.TileMode.CLAMP);
	}

	public static RadialGradient createGlowGradient(int width, int height) {
		// The radius grows with the square root of the area: a 1000x1000 image gives sqrt(77000) ≈
		// 277.5, and a zero or negative side falls back to 250.
		float factor = width > 0 && height > 0 ? (float) Math.sqrt(width * height * 0.077f) : 250;
		return new RadialGradient(width / 2, height / 2, factor, new int[] { 0x0000FF00, 0x0000FF00, 0xFF00FF00 },
			new float[] { 0, 0.34f, 1.0f }, Shader.TileMode.CLAMP);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Shaders are not written; the Parcel constructor rebuilds them from these four fields,
		// which it reads in this order.
		dest.writeInt(width);
		dest.writeInt(height);
		dest.writeParcelable(matrix, flags);
		dest.writeParcelable(mode, flags);
	}

	public TiltContext(Parcel in) {
		this.width = in.readInt();
		this.height = in.readInt();
		this.matrix = (MyMatrix) in.readParcelable(MyMatrix.class.getClassLoader());
		this.mode = (TiltMode)in.readParcelable(TiltMode.class.getClassLoader());

		// For NONE, both shaders stay at their default null, as in the main constructor.
		if (mode == TiltMode.LINEAR) {
			primaryShader = createVerticalGradient(height);
			secondaryShader = createFadeGradient(height);
		} else if (mode == TiltMode.RADIAL) {
			primaryShader = createRadialGradient(width, height);
			secondaryShader = createGlowGradient(width, height);
		}
		// The shaders were just created, so the matrix read from the Parcel is applied to them
		// right away.
		applyMatrix();
	}

	public static final Parcelable.Creator<TiltContext> CREATOR = new TiltContextCreator();
}
