/*
 * Renders the multi-chat participant list, one row per MultiChatUser. Each bind fills the photo,
 * badge, gender-coloured name, age, appearance and distance. It then wires a row tap to open a
 * profile and the delegate button to a confirmation dialog. The viewer's own info, myInfo, decides
 * which row gets the self badge, whose distance is computed as self, and whether delegate buttons
 * appear. Clicks and delegation go out through MultiChatUserListNavigator and the dialog through
 * BaseNavigator; when either is null, its action is skipped.
 */
package com.quariria.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quariria.R
import com.quariria.data.model.MultiChatUser
import com.quariria.data.model.MultiChatUserInfo
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.dialog.SimpleDialogNavigator
import com.quariria.util.image.ImageUtil

class MultiChatUserAdapter(
    private var mUserList: ArrayList<MultiChatUser>,
    private val myInfo: MultiChatUserInfo?,
    private  val mNavigator: BaseNavigator?,
    internal val mMultiChatUserListNavigator: MultiChatUserListNavigator?,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MultiChatUserListViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates MultiChatUserListViewHolder, so this type check
        // always passes.
        val item = mUserList[holder.adapterPosition]
        if(holder is MultiChatUserListViewHolder){
            holder.bind(item)
        }
    }
    override fun getItemCount(): Int {
        return mUserList.size
    }
    inner class MultiChatUserListViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_multi_chat_user, parent, false)){
        private val itemContainer = itemView.findViewById<ConstraintLayout>(R.id.multi_chat_user_item)
        private val memPhoto = itemView.findViewById<ImageView>(R.id.item_multi_chat_user_img)
        private val memBadge = itemView.findViewById<ImageView>(R.id.user_badge)
        private val memName = itemView.findViewById<TextView>(R.id.item_multi_chat_user_name)
        private val memAge = itemView.findViewById<TextView>(R.id.item_multi_chat_user_age)
        private val memAppearance = itemView.findViewById<TextView>(R.id.item_multi_chat_user_appearance)
        private val memLoc = itemView.findViewById<TextView>(R.id.item_multi_chat_user_loc)
        private val btnDelegateManager = itemView.findViewById<TextView>(R.id.btn_delegate_manager)

        fun bind(item:MultiChatUser)
        {
            setMemPhoto(item)
            setMemBadge(item)
            setGenderRelatedMemInfo(item)
            setEnableDelegateManagerBtn(item)

            // Listeners are replaced on each bind, so they capture the item currently bound.
            itemContainer.setOnClickListener {
                mMultiChatUserListNavigator?.showProfileDialog(item.memNo)
            }
            btnDelegateManager.setOnClickListener {
                val msg = context.resources.getString(R.string.multi_chat_delegate_msg_conts)
                // The resource string is used as a format pattern, with chatName as its only
                // argument.
                val newMsg = String.format(msg, item.chatName)
                mNavigator?.showSimpleDialog(2001, newMsg,
                    msgBoldText = true,
                    rightBtnRes = R.string.multi_chat_delegate_msg,
                    navigator = object : SimpleDialogNavigator {
                        override fun onClickRightButton(id: Int) {
                            // Delegation is requested only from the right button; the left
                            // button's handler is empty.
                            mMultiChatUserListNavigator?.requestOwnerDelegate(item.memNo)
                        }
                        override fun onClickLeftButton(id: Int) {}
                    })
            }
        }
        private fun setMemPhoto(item: MultiChatUser)
        {
            // A null memPhotoUrl leaves the ImageView as it was; otherwise ImageUtil loads the URL
            // with a round value of 20.
            item.memPhotoUrl?.let { imgUrl ->
                val round = 20
                ImageUtil.setImageRound(context, memPhoto, imgUrl, round)
            }
        }
        private fun setMemBadge(item: MultiChatUser){
            // Type "p" is checked first, so a "p" member who is also the viewer gets
            // ico_queen_pro. Resource 0 clears the image, removing any badge from an earlier bind.
            val resId = if (item.memType == "p")
                R.drawable.ico_queen_pro
            else if (myInfo != null && item.memNo == myInfo.memNo)
                R.drawable.ico_my_pro
            else
                0
            memBadge.setImageResource(resId)
        }
        private fun setEnableDelegateManagerBtn(item:MultiChatUser){
            // Visible only when the viewer's memType is "p" and this row's is not; a null myInfo
            // makes the comparison false and hides the button.
            btnDelegateManager.visibility = if(myInfo?.memType == "p" && item.memType != "p"){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
        private fun setGenderRelatedMemInfo(item:MultiChatUser){
            var isUserMale = false
            var genderTextColor = 0
            var genderBgResId = 0
            // Any memSex other than "m" counts as not male and gets the female icons, colour and
            // background.
            if (item.memSex == "m")
            {
                isUserMale = true
                genderTextColor = R.color.multi_chat_male_color
                genderBgResId = R.drawable.multi_chat_mem_loc_male_bg

            }
            else
            {
                genderTextColor = R.color.multi_chat_female_color
                genderBgResId = R.drawable.multi_chat_mem_loc_female_bg

            }
            setMemGenderImg(isUserMale)
            setMemBasicInfo(isUserMale, item)
            setMemAge(isUserMale, genderTextColor, item)
            setMemAppearance(genderTextColor, genderBgResId, item)
            setMemLocation(isUserMale, genderTextColor, genderBgResId, item)
        }
        private fun setMemBasicInfo(isUserMale:Boolean, item:MultiChatUser){
            // The label is the gender word, " / ", then chatName, so a male user shows "남 / "
            // followed by the name.
            val memGender = if(isUserMale) "남" else "여"
            val memNickName = item?.chatName ?: ""
            memName.text = "$memGender / $memNickName"
        }
        private fun setMemAge(isUserMale:Boolean, genderTextColor: Int, item:MultiChatUser){
            // Age uses the gender text colour but its own profile-style background rather than
            // genderBgResId.
            val memAgeBgResId = if (isUserMale)
                R.drawable.dialog_profile_in_tok_sex_background_male
            else
                R.drawable.dialog_profile_in_tok_sex_background_female
            memAge.setTextColor(ContextCompat.getColor(memAge.context, genderTextColor))
            memAge.setBackgroundResource(memAgeBgResId)
            // memAge is inserted as-is before the suffix, so 25 becomes "25세".
            memAge.text = "${item.memAge}세"
        }
        private fun setMemGenderImg(isUserMale:Boolean){
            val memGenderImgResId = if(isUserMale) R.drawable.list_type_men else R.drawable.list_type_women
            // The icon sits at the start of the name text; 0 for the other three sides means no
            // drawable there.
            memName.setCompoundDrawablesRelativeWithIntrinsicBounds(memGenderImgResId,0,0,0)
        }
        private fun setMemAppearance(genderTextColor:Int, genderBgResId:Int, item:MultiChatUser){
            // Shown only when longer than one character, so an empty or one-character value hides
            // the field.
            if(item.memAppearance.length > 1)
            {
                memAppearance.visibility = View.VISIBLE
                memAppearance.setTextColor(ContextCompat.getColor(memAppearance.context, genderTextColor))
                memAppearance.setBackgroundResource(genderBgResId)
                memAppearance.text = item.memAppearance
            }
            else
            {
                // A recycled row shows it again in the branch above.
                memAppearance.visibility = View.GONE
            }
        }
        private fun setMemLocation(isUserMale:Boolean, genderTextColor:Int, genderBgResId:Int, item:MultiChatUser){
            // Tells getDistanceValue whether this row is the viewer; false whenever myInfo is
            // null.
            val isMyInfo = myInfo != null && item.memNo == myInfo.memNo
            val locImgResId = if(isUserMale) R.drawable.icon_cps_m else R.drawable.icon_gps_w
            // An empty distance hides the location. Otherwise the gender icon, colour and
            // background are applied, and the value is fetched again for the text.
            if (item.getDistanceValue(isMyInfo).isNotEmpty())
            {
                memLoc.visibility = View.VISIBLE
                memLoc.setCompoundDrawablesRelativeWithIntrinsicBounds(locImgResId,0,0,0)
                memLoc.setTextColor(ContextCompat.getColor(memLoc.context, genderTextColor))
                memLoc.setBackgroundResource(genderBgResId)
                memLoc.text = item.getDistanceValue(isMyInfo)
            }
            else
            {
                memLoc.visibility = View.GONE
            }
        }
    }

}
