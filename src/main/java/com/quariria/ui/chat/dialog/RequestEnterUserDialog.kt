/*
 * Shows a dialog that lists users asking to enter a multi-chat room and lets the host accept or
 * reject each one. initData fills the room title and date from the arguments, takes the service
 * from the activity-scoped shared view model and attaches an adapter that reads rows straight from
 * the service's requestEnterUserList LiveData. onViewCreated observes that list, so every change
 * redraws all rows and switches between the list and the empty placeholder. Each row sends an
 * allow or deny message through SessionHelper, removes the request from the service and calls the
 * host's callback. While a row is on screen it also collects that request's timer, showing the
 * remaining time and dropping the request when the timer ends.
 */
package com.quariria.ui.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quariria.R
import com.quariria.call.session.SessionHelper
import com.quariria.data.model.RcvEnterRequestAdd
import com.quariria.databinding.DialogMultiChatRequestEnterUserListBinding
import com.quariria.multichat.BaseMultiChatControlSession
import com.quariria.multichat.RequestUserTimeState
import com.quariria.service.multichat.MultiChatBindService
import com.quariria.ui.chat.MultiChatSharedViewModel
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.asLiveData
import com.quariria.util.image.ImageUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

class RequestEnterUserDialog :
    BaseDialogFragment<DialogMultiChatRequestEnterUserListBinding>() {

    companion object{
        /**
         * The tag stays private; getTAG returns the same string to callers outside the class.
         */
        private const val TAG = "RequestEnterUserDialog"
        fun getTAG(): String = TAG
    }

    init {
        dimBehind = true
    }

    /**
     * Both callbacks are lateinit, so the caller must assign them before a row button or the close
     * button is tapped, or the tap throws UninitializedPropertyAccessException.
     */
    lateinit var clickAcceptOrReject: () -> Unit
    lateinit var clickCloseChat: () -> Unit
    /**
     * Stays null until bindRequestEnterUserRecyclerView runs, which happens only when arguments
     * are present; the observer's safe call then does nothing.
     */
    private var mRequestEnterUserAdapter : RecyclerView.Adapter<RequestEnterUserViewHolder>? = null
    private val mMultiChatSharedViewModel : MultiChatSharedViewModel by activityViewModels()
    /**
     * Assigned only in initData and only when arguments are present, yet onViewCreated reads it,
     * so it must already be set by the time the view is created.
     */
    lateinit var mService: MultiChatBindService

    override fun getLayoutResourceId(): Int = R.layout.dialog_multi_chat_request_enter_user_list

    override fun initData(args: Bundle?) {
        mBinding.apply {
            // Giving the binding the view lifecycle owner lets LiveData bound in the layout
            // update, and the dialog variable exposes this fragment's members, such as
            // clickListener, to the layout.
            lifecycleOwner = viewLifecycleOwner

            dialog = this@RequestEnterUserDialog
        }

        // With a null Bundle, the title, the date, the service and the adapter are all skipped.
        args?.let {
            mBinding.apply {
                roomTitle.text = it.getString("roomTitle")
                roomOpenDate.text = it.getString("roomCreateDate")
            }
            mService = mMultiChatSharedViewModel.mService
            bindRequestEnterUserRecyclerView()
        }
    }

    override fun initView() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter has no diffing and reads the live list directly, so each emission redraws
        // every row with notifyDataSetChanged and then updates placeholder visibility.
        mService.requestEnterUserList.observe(viewLifecycleOwner){
            mRequestEnterUserAdapter?.notifyDataSetChanged()
            setLayout()
        }

    }

    // The "no request" placeholder is shown only when the list is known to be empty.
    private fun setLayout() {
        if (mService.requestEnterUserList.value?.size == 0) {
            mBinding.containerNoRequestUser.visibility = View.VISIBLE
            mBinding.rvMultiChatMemberList.visibility = View.GONE
        } else {
            mBinding.containerNoRequestUser.visibility = View.GONE
            mBinding.rvMultiChatMemberList.visibility = View.VISIBLE
        }
    }

    val clickListener = View.OnClickListener {
        // Only btn_close_chat is handled; clicks from any other view id are ignored.
        when(it.id){
            R.id.btn_close_chat -> clickCloseChat()
        }
    }

    private val _userListEmpty = MutableLiveData(false)
    val userListEmpty: LiveData<Boolean> = _userListEmpty.asLiveData()

    private fun bindRequestEnterUserRecyclerView(): RecyclerView {
        return mBinding.rvMultiChatMemberList.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mRequestEnterUserAdapter = createRequestEnterUserAdapter()
            adapter = mRequestEnterUserAdapter
        }
    }

    private fun createRequestEnterUserAdapter(): RecyclerView.Adapter<RequestEnterUserViewHolder> {

        return object : RecyclerView.Adapter<RequestEnterUserViewHolder>(){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestEnterUserViewHolder {
                return RequestEnterUserViewHolder(parent)
            }

            override fun onBindViewHolder(holder: RequestEnterUserViewHolder, position: Int) {
                // Each bind copies the current list into a new ArrayList and indexes it by
                // bindingAdapterPosition, so with three requests, position 2 binds the third one.
                // Binding happens only when getItemCount is above zero, which means the list is
                // non-null here.
                val enterRequestUserList = ArrayList<RcvEnterRequestAdd>()
                mService.requestEnterUserList.value?.let {
                    enterRequestUserList.addAll(it)
                }

                val member = enterRequestUserList[holder.bindingAdapterPosition]
                holder.bind(member)
            }

            /**
             * A null list counts as zero rows.
             */
            override fun getItemCount(): Int = mService.requestEnterUserList.value?.size ?: 0

            override fun onViewAttachedToWindow(holder: RequestEnterUserViewHolder) {
                super.onViewAttachedToWindow(holder)
                // The timer starts only when a row becomes visible and stops when it leaves the
                // window, so off-screen or recycled rows never keep a collection running.
                holder.setTimer(mService.getRequestEnterUserItemByIndex(holder.bindingAdapterPosition))
            }

            override fun onViewDetachedFromWindow(holder: RequestEnterUserViewHolder) {
                super.onViewDetachedFromWindow(holder)
                holder.timerStop()
            }
        }
    }

    inner class RequestEnterUserViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_multi_chat_request_room_enter_user, parent, false)
    ) {

        /**
         * Holds the running timer collection, or null when none is active.
         */
        var job: Job? = null

        private val memberPhoto: ImageView =
            itemView.findViewById(R.id.item_multi_chat_user_img)
        private val memName: TextView = itemView.findViewById(R.id.item_multi_chat_user_name)
        private val memAge: TextView = itemView.findViewById(R.id.item_multi_chat_user_age)
        private val memLocation: TextView = itemView.findViewById(R.id.item_multi_chat_user_loc)
        private val enterRequestAcceptBtn: TextView = itemView.findViewById(R.id.btn_accept_user)
        private val enterRequestRejectBtn: TextView = itemView.findViewById(R.id.btn_reject_user)
        val userRemainTime: TextView = itemView.findViewById(R.id.tv_remain_time)

        fun bind(item: RcvEnterRequestAdd) {

            setMemberPhoto(item)
            setGenderRelatedMemberInfo(item)
            // Accepting sends SEND_ENTER_REQUEST_ALLOW with the user's memNo, removes the request
            // from the service so the observer redraws the list, and then notifies the host.
            enterRequestAcceptBtn.setOnClickListener {
                SessionHelper.sendIfConnected2(
                    BaseMultiChatControlSession.MultiChatSendMessage.SEND_ENTER_REQUEST_ALLOW,
                    JSONObject().put("memNo", item.memNo),
                )
                mService.removeRequestEnterUser(item)
                clickAcceptOrReject()
            }
            // Rejecting follows the same order with SEND_ENTER_REQUEST_DENY.
            enterRequestRejectBtn.setOnClickListener {
                SessionHelper.sendIfConnected2(
                    BaseMultiChatControlSession.MultiChatSendMessage.SEND_ENTER_REQUEST_DENY,
                    JSONObject().put("memNo", item.memNo),
                )
                mService.removeRequestEnterUser(item)
                clickAcceptOrReject()
            }
        }

        fun setTimer(item: RcvEnterRequestAdd){
            // If the item has no timerState or timer, job stays null and the remaining-time text
            // is never set. Collection runs in the fragment's lifecycleScope, so it is also ended
            // when that scope is cancelled.
            job = item.timerState?.timer?.onEach {
                when (it) {
                    is RequestUserTimeState.OnTime -> {
                        // Each OnTime emission puts its time value into the remain-time format
                        // string.
                        userRemainTime.text = String.format(
                            getString(R.string.multi_chat_request_enter_user_remain_time),
                            it.time
                        )
                    }
                    is RequestUserTimeState.OnDone -> {
                        // The collection cancels itself first, so no further emissions update this
                        // holder; then the expired request is removed from the service, which
                        // triggers a redraw.
                        timerStop()
                        mService.removeRequestEnterUser(item)

                    }
                    else ->{}
                }
            }?.launchIn(lifecycleScope)
        }

        fun timerStop(){
            // Cancels only a job that is still active and always clears the field, so a second
            // call does nothing.
            job?.let { job ->
                if (job.isActive) job.cancel()
            }
            job = null
        }

        private fun setMemberPhoto(item: RcvEnterRequestAdd){
            // When memberPhoto is null, the ImageView is left unchanged.
            item.memberPhoto?.let { url ->
                ImageUtil.setImageRound(memberPhoto.context, memberPhoto, url, 20)
            }
        }

        private fun setGenderRelatedMemberInfo(item: RcvEnterRequestAdd){
            var isMale = false
            // These zero values are placeholders; both branches below overwrite the colour and the
            // background.
            var genderTextColor = 0
            var genderBgResId = 0

            // Only "m" is treated as male. "f" and any other value get the female icons, colour
            // and age background.
            when(item.memSex){
                "m" -> {
                    isMale = true
                    genderTextColor = R.color.multi_chat_male_color
                    genderBgResId = R.drawable.multi_chat_mem_loc_male_bg
                }
                else -> {
                    genderTextColor = R.color.multi_chat_female_color
                    genderBgResId = R.drawable.multi_chat_mem_loc_female_bg
                }
            }

            // The branch result feeds four setters: the name icon, the name, the age badge and the
            // location badge. The age and location badges share the same text colour.
            setMemberGenderImage(isMale)
            setMemberBasicInto(item)
            setMemberAge(isMale, genderTextColor, item)
            setMemLocation(isMale, genderTextColor, genderBgResId, item)

        }

        private fun setMemberGenderImage(isMale: Boolean){

            val genderResId = if(isMale) R.drawable.list_type_men else R.drawable.list_type_women
            // Places the gender icon at the start of the name, with no other compound drawables.
            memName.setCompoundDrawablesRelativeWithIntrinsicBounds(genderResId,0,0,0)

        }

        private fun setMemberBasicInto(item: RcvEnterRequestAdd){
            memName.text = item.memberName
        }

        private fun setMemberAge(isMale: Boolean, genderTextColor: Int, item: RcvEnterRequestAdd){

            // Age uses its own pair of gender backgrounds, separate from genderBgResId, which only
            // the location badge uses.
            val bgResId = if(isMale) R.drawable.dialog_profile_in_tok_sex_background_male
            else R.drawable.dialog_profile_in_tok_sex_background_female

            memAge.setTextColor(
                ContextCompat.getColor(memAge.context,genderTextColor)
            )
            memAge.setBackgroundResource(bgResId)
            // Appends the unit suffix directly after the number, so an age of 25 shows as "25세".
            memAge.text = "${item.memAge}세"

        }

        private fun setMemLocation(isMale: Boolean, genderTextColor: Int, genderBgResId: Int, item: RcvEnterRequestAdd){
            // Picks the male or female location icon and places it at the start of the text, next
            // to the location string from the item.
            val location = if(isMale) R.drawable.icon_cps_m else R.drawable.icon_gps_w
            memLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(location,0,0,0)
            memLocation.setTextColor(
                ContextCompat.getColor(memLocation.context,genderTextColor))
            memLocation.setBackgroundResource(genderBgResId)
            memLocation.text = item.memberLocation
        }
    }
}
