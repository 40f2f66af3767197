package cn.welbenix.base.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 类描述： 绕中心点做一整圈三维翻转的动画
 * <p>
 * The view turns from 0 to 360 degrees about the X axis ({@link #ROTATE_X}) or the Y axis
 * ({@link #ROTATE_Y}) through its centre; the depth pushes it away from the camera while it turns.
 */
public class Rotation3dAnimation extends Animation {

    public static final int ROTATE_X = 0;
    public static final int ROTATE_Y = 1;

    private final float mCenterX;
    private final float mCenterY;
    private final int mRotateAxis;
    private float mDepthZ;
    private Camera mCamera;

    /**
     * @param centerX    x of the rotation centre, in view pixels
     * @param centerY    y of the rotation centre, in view pixels
     * @param rotateAxis {@link #ROTATE_X} or {@link #ROTATE_Y}
     */
    public Rotation3dAnimation(int centerX, int centerY, int rotateAxis) {
        mCenterX = centerX;
        mCenterY = centerY;
        mRotateAxis = rotateAxis;
    }

    public void setmDepthZ(float depthZ) {
        mDepthZ = depthZ;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = 360f * interpolatedTime;
        Matrix matrix = t.getMatrix();
        mCamera.save();
        // Deepest at half a turn, back at the start and end.
        mCamera.translate(0f, 0f, mDepthZ * (float) Math.sin(Math.PI * interpolatedTime));
        if (mRotateAxis == ROTATE_X) {
            mCamera.rotateX(degrees);
        } else {
            mCamera.rotateY(degrees);
        }
        mCamera.getMatrix(matrix);
        mCamera.restore();
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
