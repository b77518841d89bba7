/*
 * Gives each bindable variable name the same number as com.lib.camera.BR does, so an id taken from
 * either class selects the same name. Ids run in character-code order of the names, with uppercase
 * first. That is why viewModel, viewState and viewmodel are 20, 21 and 22.
 */
package com.lib.videotrimmer;

/**
 * Each constant is the id passed to setVariable, and _all is 0. Changing a number changes which
 * variable a caller reaches. For example, 5 currently selects dialog.
 */
public class BR {
  /**
   * A field-change callback that compares its id with this value treats the whole observed object
   * as changed.
   */
  public static final int _all = 0;

  public static final int animationViewModel = 1;

  public static final int chatItemViewModel = 2;

  public static final int chatViewModel = 3;

  public static final int clickListener = 4;

  public static final int dialog = 5;

  public static final int doubleClickListener = 6;

  public static final int folderData = 7;

  public static final int isAgora = 8;

  public static final int isDetail = 9;

  public static final int isFuego = 10;

  public static final int itemViewModel = 11;

  public static final int mediaInfo = 12;

  public static final int mediaType = 13;

  public static final int missionItemView = 14;

  public static final int photoData = 15;

  public static final int safeClickListener = 16;

  /**
   * The name service sits between safeClickListener and singleClickListener, as its letters sort
   * it there.
   */
  public static final int service = 17;

  public static final int singleClickListener = 18;

  public static final int swipeTouchListener = 19;

  public static final int viewModel = 20;

  public static final int viewState = 21;

  public static final int viewmodel = 22;

  public static final int vm = 23;
}
