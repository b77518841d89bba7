/*
 * Implements the reward layout binding. It maps the inflated views into the parent's fields and
 * keeps one dirty bit per observed LiveData, plus one bit for the view model and one for a full
 * refresh. setViewModel and invalidateAll set bits and request a rebind, while LiveData value
 * changes arrive through onFieldChange, which sets the bit for that source. executeBindings takes
 * a snapshot of the bits and clears them, then reads only the view-model properties whose bits are
 * set. It re-registers observers on the LiveData it read and updates text, visibility, the mission
 * animation and the confirm click listener for those bits alone.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class ActivityAudioTokRewardBindingImpl extends ActivityAudioTokRewardBinding {

  /**
   * Stays null because this layout binds no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives views that have an id but no expression fixed slots 13 to 21 in the bindings array, so
    // mapBindings places them by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_dialog_audio_reward_title, 13);
    sViewsWithIds.put(R.id.container_dialog_audio_reward_body, 14);
    sViewsWithIds.put(R.id.text_dialog_audio_reward_call_time, 15);
    sViewsWithIds.put(R.id.text_dialog_audio_reward_money, 16);
    sViewsWithIds.put(R.id.text_dialog_jewel_reward_money, 17);
    sViewsWithIds.put(R.id.text_dialog_call_reward_money, 18);
    sViewsWithIds.put(R.id.container_dialog_audio_reward_footer, 19);
    sViewsWithIds.put(R.id.container_dialog_audio_reward_total_money, 20);
    sViewsWithIds.put(R.id.text_dialog_audio_reward_total_money, 21);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Collects the views into a 22-slot array. Slot 0 is the root, slots 1 to 12 are the views
   * carrying expressions, and slots 13 to 21 come from sViewsWithIds.
   */
  public ActivityAudioTokRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  /**
   * Private so the views are mapped once and the array is unpacked in a single place.
   */
  private ActivityAudioTokRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 9 is the number of observed LiveData sources, local field ids 0 to 8 in onFieldChange.
    // Each slot goes to the parent parameter at the same position: bindings[12] becomes the Lottie
    // view and bindings[11] the confirm button.
    super(bindingComponent, root, 9
        , (com.quariria.ui.widget.animation.CustomAssetLottieAnimationView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[19]
        , (android.widget.ImageView) bindings[13]
        , (ConstraintLayout) bindings[20]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the binding tags that mapBindings read to locate the views carrying expressions.
    this.aniLottieActivityAudioRewardMission.setTag(null);
    this.btnDialogAudioRewardConfirm.setTag(null);
    this.imageDialogMissionRewardMoney.setTag(null);
    // Slot 0 is the outermost ConstraintLayout, kept privately because the parent exposes no field
    // for it.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textDialogAudioRewardCallTimeValue.setTag(null);
    this.textDialogAudioRewardMoneyValue.setTag(null);
    this.textDialogAudioRewardTotalMoneyValue.setTag(null);
    this.textDialogBoosterBuyMoney.setTag(null);
    this.textDialogBoosterBuyMoneyValue.setTag(null);
    this.textDialogCallRewardMoneyValue.setTag(null);
    this.textDialogJewelRewardMoneyValue.setTag(null);
    this.textDialogMissionRewardMoney.setTag(null);
    this.textDialogMissionRewardMoneyValue.setTag(null);
    // Links the root view to this binding so the binding can be found again from that view.
    setRootTag(root);
    // Schedules the first full pass; until it runs, the views show only what the layout itself
    // sets.
    invalidateAll();
  }

  /**
   * Forces a refresh of every view on the next pass, regardless of which sources changed.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 10 sits in every executeBindings mask through 0x600, so it alone makes every block
      // run: 0x400 & 0x601 is 0x400, not zero. Plain assignment is enough because the other bits
      // would add nothing.
      mDirtyFlags = 0x400L;
    }
    // Only schedules the pass; the views change later, in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, even one LiveData bit, means the views still lag behind the data.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 20 is the only variable id accepted and matches the id setViewModel reports; a value of
    // another type under this id fails the cast.
    if (20 == variableId) {
      setViewModel((com.quariria.ui.call.audio.reward.AudioTokRewardViewModel) variable);
    }
    else {
      // False tells the caller that this variable does not belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.quariria.ui.call.audio.reward.AudioTokRewardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 9 is in every executeBindings mask, so a new model triggers a full refresh: all nine
      // LiveData sources are read again, their observers move to them, and the click listener is
      // fetched again.
      mDirtyFlags |= 0x200L;
    }
    // Informs property observers of this binding that the viewModel property changed.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
    // case must keep the same pairing of slot and handler. An unknown slot returns false and
    // triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAudioCallReward((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelShowMissionReward((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelTotalAccumulatedReward((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelBoosterBuyShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelMissionReward((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelBoosterBuyTotal((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelJewelReward((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelAccumulatedReward((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeViewModelElapsedChatTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is the whole-value change a LiveData reports. Returning true makes the base class
   * schedule a rebind, and the bit set here limits that pass to this source's views.
   */
  private boolean onChangeViewModelAudioCallReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelAudioCallReward, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowMissionReward(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowMissionReward, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTotalAccumulatedReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelTotalAccumulatedReward, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBoosterBuyShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBoosterBuyShow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMissionReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelMissionReward, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBoosterBuyTotal(androidx.lifecycle.LiveData<java.lang.String> ViewModelBoosterBuyTotal, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelJewelReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelJewelReward, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAccumulatedReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelAccumulatedReward, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelElapsedChatTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelElapsedChatTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Runs on the binding framework's schedule after requestRebind or a LiveData change, never
   * directly from the setters.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are taken and cleared under the lock the setters use, so a change arriving mid-pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelShowMissionRewardValue = null;
    java.lang.Boolean viewModelBoosterBuyShowValue = null;
    java.lang.String viewModelJewelRewardValue = null;
    java.lang.String viewModelMissionRewardValue = null;
    java.lang.String viewModelBoosterBuyTotalValue = null;
    android.view.View.OnClickListener viewModelOnClickConfirm = null;
    com.quariria.ui.call.audio.reward.AudioTokRewardViewModel viewModel = mViewModel;
    java.lang.String viewModelElapsedChatTimeValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowMissionReward = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBoosterBuyShow = null;
    java.lang.String viewModelAccumulatedRewardValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelAudioCallReward = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelTotalAccumulatedReward = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelBoosterBuyTotal = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelMissionReward = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelElapsedChatTime = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelJewelReward = null;
    java.lang.String viewModelAudioCallRewardValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelAccumulatedReward = null;
    java.lang.String viewModelTotalAccumulatedRewardValue = null;

    // 0x7ff covers all eleven bits; when none is set, no property is read and no view is touched.
    if ((dirtyFlags & 0x7ffL) != 0) {


        // Each block runs on its own bit or on bit 9 or 10. Example: a new jewelReward value sets
        // only 0x40. Since 0x40 & 0x601 is zero, this block is skipped, and only the 0x640 block
        // and the jewel text update run.
        if ((dirtyFlags & 0x601L) != 0) {
                // With no view model the LiveData stays null. Registering null then drops the
                // earlier observer, and the text below is set to null.
                if (viewModel != null) {
                    // read viewModel.audioCallReward
                    viewModelAudioCallReward = viewModel.getAudioCallReward();
                }
                // Watches this LiveData in slot 0, replacing whatever slot 0 watched before; its
                // next value change reaches onChangeViewModelAudioCallReward.
                updateLiveDataRegistration(0, viewModelAudioCallReward);


                // getValue may still be null before the LiveData is first set, and that null is
                // passed on to the text.
                if (viewModelAudioCallReward != null) {
                    // read viewModel.audioCallReward.getValue()
                    viewModelAudioCallRewardValue = viewModelAudioCallReward.getValue();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showMissionReward
                    viewModelShowMissionReward = viewModel.getShowMissionReward();
                }
                updateLiveDataRegistration(1, viewModelShowMissionReward);


                if (viewModelShowMissionReward != null) {
                    // read viewModel.showMissionReward.getValue()
                    viewModelShowMissionRewardValue = viewModelShowMissionReward.getValue();
                }
        }
        // The click listener is read through a plain getter with no bit of its own. It is fetched
        // again only when a model is set or everything is invalidated, so later changes to it stay
        // unbound until then.
        if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClickConfirm
                    viewModelOnClickConfirm = viewModel.getOnClickConfirm();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalAccumulatedReward
                    viewModelTotalAccumulatedReward = viewModel.getTotalAccumulatedReward();
                }
                updateLiveDataRegistration(2, viewModelTotalAccumulatedReward);


                if (viewModelTotalAccumulatedReward != null) {
                    // read viewModel.totalAccumulatedReward.getValue()
                    viewModelTotalAccumulatedRewardValue = viewModelTotalAccumulatedReward.getValue();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.boosterBuyShow
                    viewModelBoosterBuyShow = viewModel.getBoosterBuyShow();
                }
                updateLiveDataRegistration(3, viewModelBoosterBuyShow);


                if (viewModelBoosterBuyShow != null) {
                    // read viewModel.boosterBuyShow.getValue()
                    viewModelBoosterBuyShowValue = viewModelBoosterBuyShow.getValue();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.missionReward
                    viewModelMissionReward = viewModel.getMissionReward();
                }
                updateLiveDataRegistration(4, viewModelMissionReward);


                if (viewModelMissionReward != null) {
                    // read viewModel.missionReward.getValue()
                    viewModelMissionRewardValue = viewModelMissionReward.getValue();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.boosterBuyTotal
                    viewModelBoosterBuyTotal = viewModel.getBoosterBuyTotal();
                }
                updateLiveDataRegistration(5, viewModelBoosterBuyTotal);


                if (viewModelBoosterBuyTotal != null) {
                    // read viewModel.boosterBuyTotal.getValue()
                    viewModelBoosterBuyTotalValue = viewModelBoosterBuyTotal.getValue();
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.jewelReward
                    viewModelJewelReward = viewModel.getJewelReward();
                }
                updateLiveDataRegistration(6, viewModelJewelReward);


                if (viewModelJewelReward != null) {
                    // read viewModel.jewelReward.getValue()
                    viewModelJewelRewardValue = viewModelJewelReward.getValue();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accumulatedReward
                    viewModelAccumulatedReward = viewModel.getAccumulatedReward();
                }
                updateLiveDataRegistration(7, viewModelAccumulatedReward);


                if (viewModelAccumulatedReward != null) {
                    // read viewModel.accumulatedReward.getValue()
                    viewModelAccumulatedRewardValue = viewModelAccumulatedReward.getValue();
                }
        }
        if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.elapsedChatTime
                    viewModelElapsedChatTime = viewModel.getElapsedChatTime();
                }
                updateLiveDataRegistration(8, viewModelElapsedChatTime);


                if (viewModelElapsedChatTime != null) {
                    // read viewModel.elapsedChatTime.getValue()
                    viewModelElapsedChatTimeValue = viewModelElapsedChatTime.getValue();
                }
        }
    }
    // One Boolean drives both playback of the mission animation and the visibility of the four
    // mission reward views. It is passed on as null when the model or its value is missing.
    if ((dirtyFlags & 0x602L) != 0) {
        this.aniLottieActivityAudioRewardMission.setPlayLottieAnimation(viewModelShowMissionRewardValue);
        com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.aniLottieActivityAudioRewardMission, viewModelShowMissionRewardValue, true);
        com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.imageDialogMissionRewardMoney, viewModelShowMissionRewardValue, true);
        com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textDialogMissionRewardMoney, viewModelShowMissionRewardValue, true);
        com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textDialogMissionRewardMoneyValue, viewModelShowMissionRewardValue, true);
    }
    // Runs only on bits 9 or 10; a null model leaves a null listener on the button.
    if ((dirtyFlags & 0x600L) != 0) {
        com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnDialogAudioRewardConfirm, viewModelOnClickConfirm);
    }
    // Elapsed chat time fills the call time value text.
    if ((dirtyFlags & 0x700L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogAudioRewardCallTimeValue, viewModelElapsedChatTimeValue);
    }
    // audioCallReward fills the audio reward money value text.
    if ((dirtyFlags & 0x601L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogAudioRewardMoneyValue, viewModelAudioCallRewardValue);
    }
    if ((dirtyFlags & 0x604L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogAudioRewardTotalMoneyValue, viewModelTotalAccumulatedRewardValue);
    }
    // boosterBuyShow shows or hides the booster label and value together; their text comes
    // separately from boosterBuyTotal below.
    if ((dirtyFlags & 0x608L) != 0) {
        com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textDialogBoosterBuyMoney, viewModelBoosterBuyShowValue, true);
        com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textDialogBoosterBuyMoneyValue, viewModelBoosterBuyShowValue, true);
    }
    if ((dirtyFlags & 0x620L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogBoosterBuyMoneyValue, viewModelBoosterBuyTotalValue);
    }
    // accumulatedReward fills the call reward value text, while totalAccumulatedReward filled the
    // total money text above.
    if ((dirtyFlags & 0x680L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogCallRewardMoneyValue, viewModelAccumulatedRewardValue);
    }
    // jewelReward fills the jewel reward value text only.
    if ((dirtyFlags & 0x640L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogJewelRewardMoneyValue, viewModelJewelRewardValue);
    }
    // missionReward sets only the text; the visibility of that view follows showMissionReward
    // above.
    if ((dirtyFlags & 0x610L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogMissionRewardMoneyValue, viewModelMissionRewardValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.audioCallReward
      flag 1 (0x2L): viewModel.showMissionReward
      flag 2 (0x4L): viewModel.totalAccumulatedReward
      flag 3 (0x8L): viewModel.boosterBuyShow
      flag 4 (0x10L): viewModel.missionReward
      flag 5 (0x20L): viewModel.boosterBuyTotal
      flag 6 (0x40L): viewModel.jewelReward
      flag 7 (0x80L): viewModel.accumulatedReward
      flag 8 (0x100L): viewModel.elapsedChatTime
      flag 9 (0x200L): viewModel
      flag 10 (0x400L): null
    flag mapping end*/
}
