/*
 * Draws a baseball infield as three small squares (second, first and third base), each filled with
 * an active or inactive colour, over an optional tinted background drawable. The constructor reads
 * theme defaults and layout attributes, then init builds the paths and paints. onMeasure picks a
 * square size and computes each base's corner, and onDraw reads those corners, rotates the canvas
 * 45 degrees and fills one square per base. Each public setter stores its value and calls
 * invalidate so the next onDraw uses it.
 */
package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixmerex.fan.app.R;

import java.util.List;

public class BaseballDiamondView extends View {

  /**
   * Pixel distance from the top edge to the second base's top corner once the canvas is rotated;
   * the layout attribute is also read with getDimension, which returns pixels.
   */
  private static final float DEFAULT_TOP_OFFSET = 113.1f;
  private static final float DEFAULT_BASE_PADDING = 8.0f;
  private static final float DEFAULT_BASE_WIDTH = 24.0f;

  // Coordinates for the bases, before the canvas is rotated.
  private static float[] SECOND_BASE = new float[2];
  /**
   * Static, so these corners are shared by every instance; onMeasure writes them and onDraw reads
   * them.
   */
  private static float[] FIRST_BASE = new float[2];
  private static float[] THIRD_BASE = new float[2];

  private int defaultActiveBaseColor;
  private int defaultInactiveBaseColor;
  private int defaultBackgroundColor;

  /**
   * Base numbers 1 to 3 marking active bases; setupActiveBases turns the list into the three
   * boolean flags that onDraw reads.
   */
  private List<Integer> activeBases;
  private boolean activeFirstBase;
  private boolean activeSecondBase;
  private boolean activeThirdBase;
  private int activeBaseColor;
  private int inactiveBaseColor;
  private float baseWidth = DEFAULT_BASE_WIDTH;
  private float basePadding = DEFAULT_BASE_PADDING;
  private int backgroundColor;
  @Nullable private Drawable backgroundDrawable;

  private Path firstBasepath;
  private Path secondBasepath;
  private Path thirdBasepath;

  private Paint activeBasePaint;
  private Paint inactiveBasePaint;

  /**
   * Scratch position for drawSquare; it is back at the square's start corner when each call
   * returns.
   */
  private float[] brushLocation = new float[] {0.0f, 0.0f}; // { x, y }
  private float topOffset = DEFAULT_TOP_OFFSET;

  public BaseballDiamondView(Context context) {
    this(context, null);
  }

  public BaseballDiamondView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // In the layout editor the theme lookup is skipped, so the three defaults stay 0 unless
    // attributes set the colours.
    if (!isInEditMode()) {
      // Set default colors based on primary and accent colors.
      TypedValue typedValue = new TypedValue();
      TypedArray defaultsArr =
          context.obtainStyledAttributes(
              typedValue.data, new int[] {R.attr.colorPrimary, R.attr.colorAccent});

      // Index 0 is colorPrimary and index 1 is colorAccent, matching the order of the attribute
      // array above; a missing value gives 0.
      defaultActiveBaseColor = defaultsArr.getColor(0, 0);
      defaultInactiveBaseColor = defaultsArr.getColor(1, 0);
      defaultBackgroundColor = ContextCompat.getColor(context, android.R.color.white);

      defaultsArr.recycle();
    }

    activeBaseColor = defaultActiveBaseColor;
    inactiveBaseColor = defaultInactiveBaseColor;
    backgroundColor = defaultBackgroundColor;

    // Set attribute values from the layout.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseballDiamondView);
    // Only attributes actually set in the layout are visited, so fields not named there keep the
    // defaults assigned above.
    final int N = a.getIndexCount();
    for (int i = 0; i < N; ++i) {
      int attr = a.getIndex(i);
      switch (attr) {
        case R.styleable.BaseballDiamondView_active_base_color:
          activeBaseColor = a.getColor(attr, defaultActiveBaseColor);
          break;
        case R.styleable.BaseballDiamondView_active_first_base:
          activeFirstBase = a.getBoolean(attr, false);
          break;
        case R.styleable.BaseballDiamondView_active_second_base:
          activeSecondBase = a.getBoolean(attr, false);
          break;
        case R.styleable.BaseballDiamondView_active_third_base:
          activeThirdBase = a.getBoolean(attr, false);
          break;
        case R.styleable.BaseballDiamondView_inactive_base_color:
          inactiveBaseColor = a.getColor(attr, defaultInactiveBaseColor);
          break;
        case R.styleable.BaseballDiamondView_base_width:
          baseWidth = a.getDimension(attr, DEFAULT_BASE_WIDTH);
          break;
        case R.styleable.BaseballDiamondView_base_padding:
          basePadding = a.getDimension(attr, DEFAULT_BASE_PADDING);
          break;
        case R.styleable.BaseballDiamondView_background_color:
          backgroundColor = a.getColor(attr, defaultBackgroundColor);
          break;
        case R.styleable.BaseballDiamondView_background_drawable:
          backgroundDrawable = a.getDrawable(attr);
          break;
        case R.styleable.BaseballDiamondView_top_offset:
          topOffset = a.getDimension(attr, DEFAULT_TOP_OFFSET);
        default:
      }
    }
    a.recycle();

    // Must run last so the paints pick up the final colours read from the theme and the
    // attributes.
    init();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    final int parentWidth = getWidth();
    final int parentHeight = getHeight();

    // Drawn before the rotation so the background stays upright.
    setBackgroundImage(canvas);

    // Rotate the canvas 45 degrees around the center to place the diamond.
    canvas.save();
    // With size 300 and the default offset, onMeasure puts second base's corner at (123.9, 123.9);
    // rotating about (150, 150) moves it to (150, 113.1), centred horizontally and topOffset below
    // the top.
    canvas.rotate(45.0f, parentWidth / 2.0f, parentHeight / 2.0f);
    // Resets each path and sets its start point; drawSquare only adds lines, so skipping this
    // would append a new square to the old one on every frame.
    moveBrushesTo();

    drawSquare(canvas, activeSecondBase, secondBasepath, SECOND_BASE);
    drawSquare(canvas, activeFirstBase, firstBasepath, FIRST_BASE);
    drawSquare(canvas, activeThirdBase, thirdBasepath, THIRD_BASE);

    // Return canvas back to its original position.
    canvas.restore();
  }

  private void setBackgroundImage(Canvas canvas) {
    if (backgroundDrawable != null) {
      // Bounds are the current clip, so the drawable fills the visible canvas area.
      backgroundDrawable.setBounds(canvas.getClipBounds());
      // mutate gives the drawable its own state before tinting; SRC_IN keeps the drawable's shape
      // and replaces its colours with backgroundColor.
      backgroundDrawable
          .mutate()
          .setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
      backgroundDrawable.draw(canvas);
    }
  }

  private void moveBrushesTo() {
    secondBasepath.reset();
    secondBasepath.moveTo(SECOND_BASE[0], SECOND_BASE[1]);
    firstBasepath.reset();
    firstBasepath.moveTo(FIRST_BASE[0], FIRST_BASE[1]);
    thirdBasepath.reset();
    thirdBasepath.moveTo(THIRD_BASE[0], THIRD_BASE[1]);
  }

  /**
   * Adds four sides of length baseWidth to a path whose start was already set at position, giving
   * a square with its corner there; the default fill style closes the last side.
   */
  private void drawSquare(Canvas canvas, boolean baseIsActive, Path basepath, float[] position) {
    brushLocation[0] = position[0];
    brushLocation[1] = position[1];

    // Move to right of base.
    basepath.lineTo(brushLocation[0] + baseWidth, brushLocation[1]);

    // Move to top of base.
    brushLocation[0] += baseWidth;
    basepath.lineTo(brushLocation[0], brushLocation[1] + baseWidth);

    // Move to left of base.
    brushLocation[1] += baseWidth;
    basepath.lineTo(brushLocation[0] - baseWidth, brushLocation[1]);

    // Move to bottom of base
    brushLocation[0] -= baseWidth;
    basepath.lineTo(brushLocation[0], brushLocation[1] - baseWidth);

    // Return brush to its starting position
    brushLocation[1] -= baseWidth;

    // Draw the base
    if (baseIsActive) {
      // The active or inactive paint decides the fill colour; nothing else differs between the two
      // states.
      canvas.drawPath(basepath, activeBasePaint);
    } else {
      canvas.drawPath(basepath, inactiveBasePaint);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Uses the smaller of the two offered sizes and ignores the spec modes, so a 300 by 400 offer
    // yields a 300 by 300 view.
    final int size =
        Math.min(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec));

    // Corners depend on size, baseWidth, basePadding and topOffset, and are only recomputed here.
    calculateCoordinatesOfBases(size);

    setMeasuredDimension(size, size);
  }

  /**
   * Called from the constructor; activeBases is still null then, so setupActiveBases returns at
   * once and the flags read from attributes stay.
   */
  private void init() {
    firstBasepath = new Path();
    secondBasepath = new Path();
    thirdBasepath = new Path();

    activeBasePaint = new Paint();
    inactiveBasePaint = new Paint();

    activeBasePaint.setColor(activeBaseColor);
    inactiveBasePaint.setColor(inactiveBaseColor);

    setupActiveBases();
  }

  /**
   * Only sets flags to true; values other than 1, 2 or 3 are ignored. Callers that need a fresh
   * state clear the flags first, as setActiveBases does.
   */
  private void setupActiveBases() {
    if (activeBases == null) {
      return;
    }

    for (Integer activeBase : activeBases) {
      if (activeBase == 1) {
        this.activeFirstBase = true;
      } else if (activeBase == 2) {
        this.activeSecondBase = true;
      } else if (activeBase == 3) {
        this.activeThirdBase = true;
      }
    }
  }

  private void calculateCoordinatesOfBases(int size) {
    // For size 300 this is 150 times the square root of 2, minus 150, about 62.13.
    final float centerPadding = offsetFromRotation(size);

    // Divide by square root of 2 to get x and y pos of second base.
    SECOND_BASE[0] = SECOND_BASE[1] = (centerPadding + topOffset) / (float)Math.sqrt(2);

    // First base sits one base width plus padding along x from second base; third base uses the
    // same step along y. With defaults that step is 32.
    FIRST_BASE[0] = SECOND_BASE[0] + baseWidth + basePadding;
    FIRST_BASE[1] = SECOND_BASE[1];

    THIRD_BASE[0] = SECOND_BASE[0];
    THIRD_BASE[1] = SECOND_BASE[1] + baseWidth + basePadding;
  }

  // Offset for rotating 45 degrees around perpendicular center.
  private float offsetFromRotation(int size) {
    // Integer division happens before the float conversion, so a size of 301 gives 150.
    final float half = (size / 2);
    return half * (float)Math.sqrt(2) - half;
  }

  @Nullable
  public List<Integer> getActiveBases() {
    return activeBases;
  }

  /**
   * Clears all three flags before applying the list, so bases missing from the list become
   * inactive and a null list leaves none active.
   */
  public void setActiveBases(List<Integer> activeBases) {
    this.activeBases = activeBases;
    activeFirstBase = activeSecondBase = activeThirdBase = false;
    setupActiveBases();
    invalidate();
  }

  public Drawable getBackgroundDrawable() {
    return backgroundDrawable;
  }

  /**
   * Replaces only the drawable painted by setBackgroundImage and does not call the View version.
   */
  @Override
  public void setBackgroundDrawable(Drawable backgroundDrawable) {
    this.backgroundDrawable = backgroundDrawable;
    invalidate();
  }

  public boolean isActiveFirstBase() {
    return activeFirstBase;
  }

  public void setActiveFirstBase(boolean activeFirstBase) {
    this.activeFirstBase = activeFirstBase;
    invalidate();
  }

  public boolean isActiveSecondBase() {
    return activeSecondBase;
  }

  public void setActiveSecondBase(boolean activeSecondBase) {
    this.activeSecondBase = activeSecondBase;
    invalidate();
  }

  public boolean isActiveThirdBase() {
    return activeThirdBase;
  }

  public void setActiveThirdBase(boolean activeThirdBase) {
    this.activeThirdBase = activeThirdBase;
    invalidate();
  }

  public int getActiveBaseColor() {
    return activeBaseColor;
  }

  /**
   * The paint null check covers calls made before init has created the paints.
   */
  public void setActiveBaseColor(int activeColor) {
    this.activeBaseColor = activeColor;
    if (activeBasePaint != null) {
      activeBasePaint.setColor(activeColor);
    }
    invalidate();
  }

  public int getInactiveBaseColor() {
    return inactiveBaseColor;
  }

  public void setInactiveBaseColor(int inactiveBaseColor) {
    this.inactiveBaseColor = inactiveBaseColor;
    if (inactiveBasePaint != null) {
      inactiveBasePaint.setColor(inactiveBaseColor);
    }
    invalidate();
  }

  public float getBaseWidth() {
    return baseWidth;
  }

  /**
   * Changes the drawn square size at once, but the base corners spaced by this width are only
   * recomputed on the next onMeasure.
   */
  public void setBaseWidth(float baseWidth) {
    this.baseWidth = baseWidth;
    invalidate();
  }

  public float getBasePadding() {
    return basePadding;
  }

  public void setBasePadding(float basePadding) {
    this.basePadding = basePadding;
    invalidate();
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  /**
   * Stores the tint for the background drawable rather than calling View's own setBackgroundColor;
   * with no drawable set, this colour is not drawn.
   */
  @Override
  public void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
    invalidate();
  }
}
