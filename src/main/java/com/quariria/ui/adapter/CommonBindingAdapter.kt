/*
 * Binding adapters that let layout XML attributes drive view properties and listeners through the
 * data binding library. Each function is a stateless, static entry point that the generated
 * binding class calls whenever a bound expression changes. Most adapters treat a null value, and
 * many also a non-positive resource id, as "leave the view unchanged". The margin, padding, size
 * and btnWidth adapters pass their Int values through CommonUtil.doDpToPx before writing them. The
 * margin and constraint adapters cast the layout params to ConstraintLayout.LayoutParams and write
 * the same object back so the view lays itself out again.
 */
package com.quariria.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.quariria.R
import com.quariria.util.CommonUtil
import com.quariria.util.ConverterUtil
import com.quariria.util.OnDoubleClickListener
import com.quariria.util.SafeClick
import com.quariria.util.ViewUtil
import com.quariria.util.setOnDoubleClickListener
import com.quariria.util.image.ImageUtil

import kotlin.jvm.JvmStatic

object CommonBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["visibility", "goneEnable"], requireAll = false)
    fun setVisibility(view: View, visibility: Boolean?, goneEnable: Boolean?) {
        // An unbound or null visibility counts as visible. goneEnable only matters when the view
        // is hidden, and it picks GONE over INVISIBLE.
        val isView = visibility ?: true
        val isGone = goneEnable ?: false
        // Example: visibility=false with goneEnable unset gives INVISIBLE, so the view still takes
        // up space. visibility=false with goneEnable=true gives GONE.
        view.visibility = if (isView) View.VISIBLE else if (isGone) View.GONE else View.INVISIBLE
    }

    /**
     * View 클릭 바인딩 어댑터
     * 예: app:onClickListener="@{CommonViewModel.onOpenWarning}"
     */
    @JvmStatic
    @BindingAdapter("onClickListener")
    fun setOnClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener is passed straight through, so it replaces whatever click listener was
        // there before.
        view.setOnClickListener(listener)
    }

    @JvmStatic
    @BindingAdapter("onTouchListener")
    fun setOnTouchListener(view: View, listener: View.OnTouchListener?) {
        view.setOnTouchListener(listener)
    }

    /**
     * View 중복 클릭 방지 바인딩 어댑터
     * 예: app:onSingleClickListener="@{CommonViewModel.onOpenWarning}"
     */
    @JvmStatic
    @BindingAdapter("onSingleClickListener")
    fun setOnSingleClickListener(view: View, action: SafeClick.OnSafeClickListener?) {
        // Click handling is delegated to ViewUtil.setSafeOnClickListener with the action
        // unchanged, null included.
        ViewUtil.setSafeOnClickListener(view, action)
    }

    /**
     * EditText 포커스 변경 바인딩 어댑터
     * 예: app:onFocusChangeListener="@{CommonViewModel.onOpenWarning}"
     */
    @JvmStatic
    @BindingAdapter("onFocusChangeListener")
    fun setOnFocusChangeListener(view: EditText, listener: View.OnFocusChangeListener?) {
        // Assigning null here clears any focus listener that was set earlier.
        view.onFocusChangeListener = listener
    }

    /**
     * EditText 텍스트 변경 바인딩 어댑터
     * 예: app:textWatcher="@{CommonViewModel.AfterTextChanged}"
     */
    @JvmStatic
    @BindingAdapter("textWatcher")
    fun setTextWatcher(editText: EditText, textWatcher: TextWatcher?) {
        // addTextChangedListener adds to the EditText's list of watchers and does not replace it.
        // Rebinding with a new watcher leaves the earlier ones attached as well.
        editText.addTextChangedListener(textWatcher)
    }

    @JvmStatic
    @BindingAdapter(value = ["focus"])
    fun changeFocus(view: EditText, flag: Boolean?) {
        // The input method manager is fetched on every call. It is needed on both branches to show
        // or hide the keyboard.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Only an explicit true requests focus. Both false and null take the else branch, which
        // clears focus and hides the keyboard.
        if (flag == true) {
            view.requestFocus()
            // SHOW_IMPLICIT asks for the keyboard as a non-forced request, right after focus is
            // requested on this field.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            view.clearFocus()
            // The keyboard is hidden through the view's window token with no flags. This step has
            // to run alongside clearFocus, because dropping focus by itself does not close the
            // keyboard.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["clearFocus"])
    fun clearFocus(view: EditText, flag: Boolean? = false) {
        // Unlike the "focus" adapter, false or null does nothing here. Only true clears focus and
        // hides the keyboard.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (flag == true) {
            view.clearFocus()
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["selectionFlag", "lineCount"], requireAll = false)
    fun selection(view: EditText, selectionFlag: Boolean?, lineCount: Int?) {
        // Nothing happens unless a lineCount threshold is bound. A null lineCount skips the whole
        // check.
        lineCount?.let {
            // Example: with lineCount=3 and selectionFlag=true, a field that currently shows 3 or
            // more lines gets its caret moved to the end of its text. At 2 lines it is left alone.
            if (view.lineCount >= it && selectionFlag == true) {
                view.setSelection(view.text.length)
            }
        }
    }

    @BindingAdapter("textClear")
    @JvmStatic
    fun editTextClear(view: EditText, flag: Boolean? = false) {
        // Only true clears the text. A null or false value keeps the current contents.
        if (flag == true) {
            view.setText("")
        }
    }

    @BindingAdapter("editorAction")
    @JvmStatic
    fun editTextAction(view: EditText, listener: TextView.OnEditorActionListener?) {
        // A null listener is ignored, so the previously set editor action listener stays in place.
        listener?.let {
            view.setOnEditorActionListener(listener)
        }
    }

    @BindingAdapter("keyListener")
    @JvmStatic
    fun editKeyAction(view: EditText, listener: View.OnKeyListener?) {
        // As with editorAction, a null key listener leaves the existing one on the view.
        listener?.let {
            view.setOnKeyListener(listener)
        }
    }

    @BindingAdapter("addOnScrollListener")
    @JvmStatic
    fun addOnScrollListener(view: RecyclerView, addOnScrollListener: RecyclerView.OnScrollListener?) {
        // addOnScrollListener adds to the RecyclerView's listener list. Each non-null rebinding
        // therefore attaches one more listener, and the earlier ones stay attached.
        addOnScrollListener?.let {
            view.addOnScrollListener(it)
        }
    }

    @BindingAdapter("radioCheckedListener")
    @JvmStatic
    fun radioCheckedListener(view: RadioGroup, checkedChangeListener: RadioGroup.OnCheckedChangeListener?) {
        // A null value skips the call and keeps the RadioGroup's current checked-change listener.
        checkedChangeListener?.let {
            view.setOnCheckedChangeListener(it)
        }
    }

    /**
     * View 높이 수정 바인딩 어댑터
     * 예: app:height="@{16.42f}"
     */
    @JvmStatic
    @BindingAdapter("height")
    fun setLayoutHeight(view: View, height: Float) {
        // The value is written straight into the layout params as pixels with no unit conversion.
        // For example, 16.42f is truncated by toInt to 16.
        val param = view.layoutParams
        param.height = height.toInt()
        // Assigning the params back is what asks the view to lay itself out again with the new
        // height.
        view.layoutParams = param
    }

    /**
     * View 너비 수정 바인딩 어댑터
     * 예: app:width="@{16.42f}"
     */
    @JvmStatic
    @BindingAdapter("width")
    fun setLayoutWidth(view: View, width: Float) {
        // Same as the height adapter: the float is truncated to whole pixels, so 16.42f becomes
        // 16.
        val param = view.layoutParams
        param.width = width.toInt()
        view.layoutParams = param
    }

    /**
     * View weight 수정 바인딩 어댑터
     * 예: app:weight="@{16.42f}"
     */
    @JvmStatic
    @BindingAdapter("weight")
    fun setLayoutWeight(view: View, weight: Float) {
        // This adapter requires the parent to be a LinearLayout. Any other parent's params make
        // this cast throw a ClassCastException.
        val param = (view.layoutParams as LinearLayout.LayoutParams)
        param.weight = weight
        view.layoutParams = param
    }

    /**
     * ImageView URL 이미지 적용 바인딩 어댑터 (라운딩 선택)
     * 예: app:imageURL="@{item.groupImagePath}"
     * 조절:
     * app:imageURL="@{item.groupImagePath}"
     * app:urlRoundedCorners="@{12}"
     */
    @JvmStatic
    @BindingAdapter(
        value = ["imageURL", "defaultResId", "urlRoundedCorners"],
        requireAll = false
    )
    /**
     * The url decides the path. A null or blank url shows only the default resource, and a
     * non-blank url picks the plain or rounded loader depending on whether radius is bound.
     */
    fun setImage(imageView: ImageView, url: String?, defaultImg: Int? = null, radius: Int? = null) {
        // With a null or blank url and no defaultResId, the method returns without touching the
        // ImageView, so the previous image stays.
        if (url.isNullOrBlank()) {
            // 기본 이미지
            defaultImg?.also {
                ImageUtil.setImage(imageView.context, imageView, it)
            }
            return
        }

        // Example: url set, radius=null and defaultResId set goes to ImageUtil.setImage(context,
        // view, url, default). With radius=12 and no default it goes to setImageRound(context,
        // view, url, 12).
        if (radius == null) {
            defaultImg?.also {
                ImageUtil.setImage(imageView.context, imageView, url, it)
            } ?: ImageUtil.setImage(imageView.context, imageView, url)
        } else {
            defaultImg?.also {
                ImageUtil.setImageRound(imageView.context, imageView, url, it, radius)
            } ?: ImageUtil.setImageRound(imageView.context, imageView, url, radius)
        }
    }

    /**
     * ImageView Bitmap 이미지 적용 바인딩 어댑터 (라운딩 선택)
     */
    @JvmStatic
    @BindingAdapter(
        value = ["imageBitmap", "bitmapRoundedCorners", "bitmapOriginSize"],
        requireAll = false
    )
    fun setImage(
        imageView: ImageView,
        bitmap: Bitmap?,
        radius: Int? = null,
        originSize: Boolean? = false
    ) {
        // A null bitmap leaves the ImageView unchanged. radius is passed on as is, even when null,
        // and an unbound originSize becomes false.
        bitmap?.also {
            ImageUtil.setImageRound(imageView.context, imageView, it, radius, originSize ?: false)
        }
    }

    /**
     * ImageView 파일 경로의 image 적용 바인딩 어댑터
     * 예: app:imageFilePath="@{item.groupImagePath}"
     */
    @JvmStatic
    @BindingAdapter(value = ["imageFilePath", "defaultFileResId"], requireAll = false)
    fun setImageFile(imageView: ImageView, filePath: String?, defaultImg: Int? = null) {
        // A null or blank path behaves like the URL adapter: it shows the default resource if one
        // is given, and otherwise changes nothing.
        if (filePath.isNullOrBlank()) {
            // 기본 이미지
            defaultImg?.also {
                ImageUtil.setImage(imageView.context, imageView, it)
            }
            return
        }

        // Drawable.createFromPath returns null when the file cannot be opened or decoded. In that
        // case the run block below falls back to the default resource.
        Drawable.createFromPath(filePath)?.also { d ->
            defaultImg?.let {
                ImageUtil.setImage(imageView.context, imageView, d, it)
            } ?: ImageUtil.setImage(imageView.context, imageView, d)
        } ?: run {
            defaultImg?.also {
                ImageUtil.setImage(imageView.context, imageView, it)
            }
        }
    }

    /**
     * TextView Drawable Resources 수정 바인딩 어댑터
     * 예: android:drawableLeft="@{R.drawable.ico_28_accompany}"
     */
    @JvmStatic
    @BindingAdapter("drawableLeft")
    fun setDrawableLeftResource(textView: TextView, resId: Int?) {
        // Resource id 0 means "no drawable" to the compound-drawable API. A null or non-positive
        // id therefore clears all four drawables, including any top, end or bottom ones.
        if (resId != null && resId > 0) {
            // The relative variant places the drawable at the start edge, which is the left in
            // left-to-right layouts. Intrinsic bounds size it to the drawable's own dimensions.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                resId, 0, 0, 0
            )
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }
    }

    /**
     * TextView Drawable Resources 수정 바인딩 어댑터
     * 예: android:drawableTop="@{R.drawable.ico_28_accompany}"
     */
    @JvmStatic
    @BindingAdapter("drawableTop")
    fun setDrawableTopResource(textView: TextView, resId: Drawable?) {
        // The parameter is a Drawable, not a resource id. A null value removes all four compound
        // drawables, not only the top one.
        if (resId != null) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, resId, null, null
            )
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
        }
    }

    /**
     * ImageView Drawable Resources 수정 바인딩 어댑터
     * 예: app:imageRes="@{R.drawable.ico_28_accompany}"
     */
    @JvmStatic
    @BindingAdapter("imageRes")
    fun setImageResource(imageView: ImageView, resId: Int?) {
        // A null or non-positive id is ignored, and the ImageView keeps whatever image it already
        // has.
        if (resId != null && resId > 0) {
            imageView.setImageResource(resId)
        }
    }

    @JvmStatic
    @BindingAdapter("spannableStringBuilder")
    fun setSpannableStringBuilder(view: TextView, ssb: SpannableStringBuilder?) {
        // A null builder keeps the current text, whereas an empty builder would replace it.
        ssb?.let {
            view.text = it
        }
    }

    /**
     * View Background Resources 수정 바인딩 어댑터
     * 예: app:setBackground="@{R.drawable.shape_fill_ff005f_radius_4}"
     */
    @JvmStatic
    @BindingAdapter("setBackground")
    fun setBackground(view: View, resId: Int?) {
        resId?.let {
            // Non-positive ids are turned into null so that the inner let skips them. The current
            // background is then kept.
            val res = if (it > 0) it else null
            res?.let { _ ->
                view.background = ContextCompat.getDrawable(view.context, resId)
            }
        }
    }

    /**
     * View Background Color 수정 바인딩 어댑터
     * 예: app:setBackgroundColor="@{R.color.FF005FB2_83}"
     */
    @JvmStatic
    @BindingAdapter("setBackgroundColor")
    fun setBackgroundColor(view: View, resId: Int?) {
        resId?.let {
            // The bound value is a color resource id. It is resolved through
            // ContextCompat.getColor, not used as a raw ARGB value.
            val resColor = if (it > 0) it else null
            resColor?.let { color ->
                view.setBackgroundColor(ContextCompat.getColor(view.context, color))
            }
        }
    }

    @JvmStatic
    @BindingAdapter("progressBarDrawableRes")
    fun setProgressBarDrawableResId(view: ProgressBar, resId: Int?) {
        resId?.let {
            // A null or non-positive id keeps the ProgressBar's existing progress drawable.
            if (resId > 0) {
                view.progressDrawable = ContextCompat.getDrawable(view.context, it)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("textColor")
    fun setTextViewColor(view: TextView, resId: Int?) {
        if (resId != null && resId > 0) {
            // The id is resolved as a color resource. Null and non-positive ids leave the current
            // text color unchanged.
            view.setTextColor(ContextCompat.getColor(view.context, resId))
        }
    }

    @JvmStatic
    @BindingAdapter("textSize")
    fun setTextSize(view: TextView, size: Float) {
        // The size is read as density-independent pixels (DIP), not scaled pixels. Because of
        // that, the user's font-scale setting does not change it.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    @JvmStatic
    @BindingAdapter("setIntegerValue", "isPlus")
    fun setMoneyValue(view: TextView, value: Int?, isPlus: Boolean) {
        // A null or negative value returns early, so the old text stays. Zero is still formatted.
        if (value == null || value < 0) {
            return
        }

        val parsedText = if (isPlus) {
            ConverterUtil.numberToMoney(value)
        } else {
            // The minus form is built from a string resource used as a format template. The
            // money-formatted number is filled into its placeholder by String.format.
            val text = view.context
                .applicationContext.resources.getString(R.string.activity_booster_buy_text_minus)

            String.format(text, ConverterUtil.numberToMoney(value))
        }

        view.text = parsedText
    }

    @JvmStatic
    @BindingAdapter("isVisibleCheckValue")
    fun setMoneyVisibility(view: View, value: Int?) {
        // Example: null, 0 or -5 hide the view with GONE, and 1 or more show it. This pairs with
        // setMoneyValue, which still prints a zero while this hides it.
        view.visibility = if (value == null || value <= 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("enableScroll")
    fun enableScroll(view: ViewPager2, enableScroll: Boolean?) {
        // A null binding keeps swiping enabled. Only an explicit false stops the user from paging
        // the ViewPager2 by touch.
        view.isUserInputEnabled = enableScroll ?: true
    }

    @JvmStatic
    @BindingAdapter("selection")
    fun setSelect(view: ImageButton, select: Boolean?) {
        // Null is treated as not selected, so an unbound value resets the selected state.
        view.isSelected = select ?: false
    }

    @JvmStatic
    @BindingAdapter("textStyle")
    fun setTextStyle(view: TextView, isBoldText: Boolean?) {
        isBoldText?.let {
            // A null typeface keeps the default family and applies only the style. A null
            // isBoldText skips the call entirely.
            view.setTypeface(null, if (it) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    @JvmStatic
    @BindingAdapter("marginStart")
    fun setMarginStart(view: View, marginStart: Int?) {
        if (marginStart != null) {
            // The Int is passed through CommonUtil.doDpToPx, and the result is what gets stored as
            // the margin.
            val parsedValue = CommonUtil.doDpToPx(view.context, marginStart)

            (view.layoutParams as ConstraintLayout.LayoutParams).also {
                // setMargins takes left, top, right and bottom. This call writes the converted
                // value into the left slot and copies the other three unchanged.
                it.setMargins(parsedValue, it.topMargin, it.rightMargin, it.bottomMargin)
                view.layoutParams = it
            }
        }
    }

    @JvmStatic
    @BindingAdapter("marginEnd")
    fun setMarginEnd(view: View, marginEnd: Int?) {
        if (marginEnd != null) {
            val parsedValue = CommonUtil.doDpToPx(view.context, marginEnd)

            (view.layoutParams as ConstraintLayout.LayoutParams).also {
                // The converted value goes into the right slot of setMargins, and the left, top
                // and bottom margins are kept.
                it.setMargins(it.leftMargin, it.topMargin, parsedValue, it.bottomMargin)
                view.layoutParams = it
            }
        }
    }

    @JvmStatic
    @BindingAdapter("marginTop")
    fun setMarginTop(view: View, marginTop: Int?) {
        if (marginTop != null) {
            val parsedValue = CommonUtil.doDpToPx(view.context, marginTop)

            (view.layoutParams as ConstraintLayout.LayoutParams).also {
                // Only the top margin changes. The other three are read from the same params and
                // written back.
                it.setMargins(it.leftMargin, parsedValue, it.rightMargin, it.bottomMargin)
                view.layoutParams = it
            }
        }
    }

    @JvmStatic
    @BindingAdapter("marginBottom")
    fun setMarginBottom(view: View, marginBottom: Int?) {
        if (marginBottom != null) {
            val parsedValue = CommonUtil.doDpToPx(view.context, marginBottom)

            (view.layoutParams as ConstraintLayout.LayoutParams).also {
                // Only the bottom margin is replaced. As with the other margin adapters, the
                // parent must be a ConstraintLayout.
                it.setMargins(it.leftMargin, it.topMargin, it.rightMargin, parsedValue)
                view.layoutParams = it
            }
        }
    }

    @JvmStatic
    @BindingAdapter("paddingAll")
    fun setPaddingAll(view: View, padding: Int?) {
        if (padding != null) {
            // One converted value is used for all four sides. Any start or end padding set earlier
            // is overwritten through the left and right values.
            val parsedValue = CommonUtil.doDpToPx(view.context, padding)

            view.setPadding(
                parsedValue,
                parsedValue,
                parsedValue,
                parsedValue
            )
        }
    }

    @JvmStatic
    @BindingAdapter("paddingTop")
    fun setPaddingTop(view: View, paddingTop: Int?) {
        if (paddingTop != null) {
            val parsedValue = CommonUtil.doDpToPx(view.context, paddingTop)

            // Setting one side means passing the other three current paddings back in, because
            // setPadding always takes all four.
            view.setPadding(
                view.paddingLeft,
                parsedValue,
                view.paddingRight,
                view.paddingBottom
            )
        }
    }

    @JvmStatic
    @BindingAdapter("paddingRight")
    fun setPaddingRight(view: View, paddingRight: Int?) {
        if (paddingRight != null) {
            val parsedValue = CommonUtil.doDpToPx(view.context, paddingRight)

            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                parsedValue,
                view.paddingBottom
            )
        }
    }

    @JvmStatic
    @BindingAdapter("paddingHorizontal")
    fun setPaddingHorizontal(view: View, paddingHorizontal: Int?) {
        if (paddingHorizontal != null) {
            val parsedValue = CommonUtil.doDpToPx(view.context, paddingHorizontal)

            // The same converted value goes to left and right. Top and bottom keep their current
            // padding.
            view.setPadding(
                parsedValue,
                view.paddingTop,
                parsedValue,
                view.paddingBottom
            )
        }
    }

    @JvmStatic
    @BindingAdapter("layoutWidth", "layoutHeight")
    fun setLayoutSize(view: View, layoutWidth: Int?, layoutHeight: Int?) {
        // A null becomes -1, which the checks below treat as "don't change this side".
        val width = layoutWidth ?: -1
        val height = layoutHeight ?: -1

        val layoutParam = view.layoutParams

        // When both sides are negative nothing is written. Zero is not negative, so 0 and null
        // still fall through to an assignment that changes nothing.
        if (width < 0 && height < 0) return

        // Only positive values are converted and applied. Example: layoutWidth=100 with
        // layoutHeight=0 changes the width and keeps the height as it is.
        if (width > 0) {
            val parsedValue = CommonUtil.doDpToPx(view.context, width)
            layoutParam.width = parsedValue
        }

        if (height > 0) {
            val parsedValue = CommonUtil.doDpToPx(view.context, height)
            layoutParam.height = parsedValue
        }

        view.layoutParams = layoutParam
    }

    @JvmStatic
    @BindingAdapter("clipToOutline")
    fun setClipToOutline(view: View, clipToOutline: Boolean?) {
        // A null value leaves the current clipping setting. With true, drawing is clipped to the
        // view's outline, such as rounded corners from its background.
        clipToOutline?.let {
            view.clipToOutline = it
        }
    }

    @JvmStatic
    @BindingAdapter("constraintStartToStart")
    fun setConstraintStartToStart(view: View, startToStart: Int?) {
        // The early return guards the cast below. Outside a ConstraintLayout, the attribute is
        // silently ignored.
        if (view.parent !is ConstraintLayout) return

        if (startToStart != null) {
            (view.layoutParams as ConstraintLayout.LayoutParams).also {
                // The bound Int is a view id (or the parent id) that this view's start edge is
                // constrained to.
                it.startToStart = startToStart
                view.layoutParams = it
            }
        }
    }

    @JvmStatic
    @BindingAdapter("constraintTopToBottom")
    fun setConstraintTopToBottom(view: View, topToBottom: Int?) {
        if (view.parent !is ConstraintLayout) return

        if (topToBottom != null) {
            (view.layoutParams as ConstraintLayout.LayoutParams).also {
                // This constrains this view's top to the bottom of the view with the given id.
                // Other existing constraints are kept.
                it.topToBottom = topToBottom
                view.layoutParams = it
            }
        }
    }

    @JvmStatic
    @BindingAdapter("constraintBottomToTop")
    fun setConstraintBottomToTop(view: View, bottomToTop: Int?) {
        if (view.parent !is ConstraintLayout) return

        if (bottomToTop != null) {
            (view.layoutParams as ConstraintLayout.LayoutParams).also {
                // This sets the bottom-to-top constraint only. Writing the params back makes the
                // ConstraintLayout solve the layout again.
                it.bottomToTop = bottomToTop
                view.layoutParams = it
            }
        }
    }

    @JvmStatic
    @BindingAdapter("onCheckedChangeListener")
    fun setOnCheckedChangeListener(view: CompoundButton, listener: CompoundButton.OnCheckedChangeListener?) {
        // A null listener keeps the listener that is already there instead of clearing it.
        listener?.let {
            view.setOnCheckedChangeListener(it)
        }
    }

    @JvmStatic
    @BindingAdapter("guideLinePercent")
    fun setConstraintPercent(view: Guideline, percent: Float?) {
        percent?.let {
            (view.layoutParams as ConstraintLayout.LayoutParams).also {
                // The value is a fraction of the parent's size, for example 0.5f for halfway. Null
                // leaves the guideline where it is.
                it.guidePercent = percent
                view.layoutParams = it
            }
        }
    }

    @JvmStatic
    @BindingAdapter("btnWidth")
    fun setButtonLayoutWidth(view: View, width: Int) {
        // The width is not nullable, so the binding must supply a number. It is passed through
        // CommonUtil.doDpToPx before it is stored.
        val pxWidth = CommonUtil.doDpToPx(view.context, width)

        view.layoutParams.also {
            it.width = pxWidth
            view.layoutParams = it
        }
    }

    @JvmStatic
    @BindingAdapter("enable")
    fun setEnable(view: View, enable: Boolean?) {
        // Both flags follow the same value, so a disabled view also stops being clickable. Null
        // changes neither.
        enable?.also {
            view.isEnabled = it
            view.isClickable = it
        }
    }

    @JvmStatic
    @BindingAdapter("seekBarChangeListener")
    fun setOnSeekBarChangeListener(view: SeekBar, listener: SeekBar.OnSeekBarChangeListener?) {
        // A null listener removes any seek bar listener that was set earlier.
        view.setOnSeekBarChangeListener(listener)
    }

    @JvmStatic
    @BindingAdapter(value = ["doubleClickListener"])
    fun setOnDoubleClickListener(view: View, listener: OnDoubleClickListener?) {
        // The extension setOnDoubleClickListener is called only with a non-null listener. A null
        // leaves the view as it is.
        listener?.also {
            view.setOnDoubleClickListener(it)
        }
    }

    /**
     * LottieAnimationView 프레임 수정 바인딩 어댑터
     * 예: app:minFrame="@{R.integer.constant_zero}" || app:maxFrame="@{R.integer.coach_dashboard_animation_end_frame}"
     */
    @JvmStatic
    @BindingAdapter("minFrame", "maxFrame", requireAll = false)
    fun setMinAndMaxFrame(view: LottieAnimationView, minFrame: Int?, maxFrame: Int? = 0) {
        // An unbound minFrame becomes 0, and an unbound maxFrame keeps the animation's current max
        // frame. Example: minFrame=10, maxFrame=null and a current max of 120 gives the range 10
        // to 120.
        view.setMinAndMaxFrame(
            minFrame ?: 0,
            maxFrame ?: view.maxFrame.toInt()
        )
    }

}
