package app.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import d3.c_2;
import app.selection.CounterHolder;

// Image view that the user can drag, rotate and scale by touch.
public class ZoomImageView extends AppCompatImageView {

    private double baseD;
    private Bitmap deleteIcon;
    private Bitmap scaleIcon;
    private Bitmap bitmap;
    private int counter=0;
    private float lastDistance;
    private float lastY;
    private boolean dragging;
    private float lastX;
    private float initialScale;
    private float accumulator=9.2f;
    private final PointF center;
    private boolean zooming;
    private final Matrix imageMatrix;
    private boolean inEdit = false;
    private float minScale;
    private float flingFriction;
    private final CounterHolder editState;
    private final Rect bounds;
    private final Rect viewRect;
    private final Rect clipRect;
    private final int screenWidth;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        switch ( event.getAction() ) {
            case MotionEvent.ACTION_MOVE: {
                if ( zooming ) {
                    // Each move rotates by twice the angle change since the last event, about the
                    // stored midpoint; lastDistance holds that previous angle.
                    imageMatrix.postRotate( ( touchAngle( event )- lastDistance )*2.0f,center.x,center.y);
                    lastDistance = touchAngle( event );

                    // Scale is relative to the previous event, so 150 px after 100 px gives 1.5;
                    // lastY holds the previous distance.
                    float scale = distanceFromPoint( event ) / lastY;
                    float appliedScale = 1.0f;

                    // The ratio to baseD is checked against minScale and flingFriction, and only
                    // moves further past a limit are blocked; moving back inside is still allowed.
                    if ( ( distanceFromPoint( event ) / baseD <= minScale && scale < 1.0f ) || (
                            distanceFromPoint( event ) / baseD >= flingFriction && scale > 1.0f ) ) {
                        // Scale limit reached: keep the current size

                        if ( !TouchHitTester.hitsTransformArea( event, this.bounds ) ) {
                            // At a limit, the zoom gesture ends only when the finger has left the
                            // transform area.
                            zooming = false;
                        }
                    }
                    else {
                        // lastY moves only when the scale is applied, so the next ratio is
                        // measured from the last applied distance.
                        lastY = distanceFromPoint( event );
                        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
                        appliedScale = scale;
                    }
                    // With appliedScale left at 1.0 this call changes nothing.
                    imageMatrix.postScale(appliedScale, appliedScale, center.x, center.y);

                    invalidate();

                }
                else if ( dragging ) {
                    float x = event.getX(0);
                    float y = event.getY(0);
                    // This translates by the change since the previous move; initialScale holds
                    // the previous y, not a scale.
                    imageMatrix.postTranslate(x - lastX, y - initialScale);
                    try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}

                    lastX = x;
                    initialScale = y;

                    invalidate();
                }
                break;
            }

            // Hit areas are checked in this order: delete, then transform, then the bitmap body.
            case MotionEvent.ACTION_DOWN: {
                setInEdit( true );
                try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
                boolean result = false;

                if(TouchHitTester.hitsDeleteArea( event, clipRect )){
                    // The view id is stored before editState is passed on.
                    editState.setCount( this.getId() );
                    try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
                    c_2.c().k( editState );
                    result = true;
                }
                else if ( TouchHitTester.hitsTransformArea( event, this.bounds ) ) {
                    zooming = true;
                    result = true;

                    lastDistance = touchAngle( event );
                    updateMidpoint( event );
                    lastY = distanceFromPoint( event );
                }
                else if ( TouchHitTester.hitsBitmap( event, this.imageMatrix, this.bitmap ) ) {
                    dragging = true;
                    result = true;

                    lastX = event.getX(0);
                    initialScale = event.getY(0);
                }
                try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
                // Returning false when nothing was hit means this view gets no further events for
                // this gesture.
                return result;
            }

            // A second finger ends both drag and zoom; later moves do nothing until the next
            // ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_DOWN:
                float size = TouchHitTester.fingerSpacing( event );
                // The midpoint is only refreshed when the fingers are more than 20 px apart.
                if ( size > 20.0f ) {
                    updateMidpoint( event );
                }
                dragging = false;
                zooming = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                zooming = false;
                dragging = false;
                break;
        }

        // Every other action is reported as handled.
        return true;
    }

    public void setBitmap(Bitmap bitmap) {
        // The reset drops any transform left from a previous bitmap.
        imageMatrix.reset();
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        this.bitmap = bitmap;
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        updateDiagonal();
        loadIcons();
        // The bitmap must not be null, or this call throws.
        int width = this.bitmap.getWidth();
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        int height = this.bitmap.getHeight();
        // The start scale is the midpoint of the two limits, so 0.5 and 1.5 give 1.0.
        float minSize = (this.minScale+this.flingFriction)/2;
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        // The scale is applied around the bitmap's own center, using integer division.
        imageMatrix.postScale(minSize, minSize, width/2, height/2);
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        // Both axes are centered on screenWidth, so the image is placed in a square of that width;
        // a 400x300 bitmap with 1080 gives (340, 390).
        imageMatrix.postTranslate(screenWidth /2 - width /2, screenWidth /2 - height /2);
        invalidate();
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
    }

    @Override
    public void setImageResource(int resId) {
        // decodeResource returns null if decoding fails, and setBitmap then throws.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        setBitmap(bitmap);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        try { for(int i=0;i<=19;i++){accumulator=accumulator+1.2f; if(accumulator>=26.8f)break;} accumulator=accumulator-1.0f; if(accumulator>=3.0f){for(int i=0;i<17;i++){accumulator=accumulator-(i+3.6f); if(accumulator>=9.9)break;}} accumulator=-1.0f; }catch (Exception e){e.printStackTrace();}finally {if(accumulator<=-1.0f)accumulator=0.0f;}
        invalidate();
    }
}
