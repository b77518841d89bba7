/*
 * Base fragment that inflates a data-binding layout, registers a back-press callback with the
 * hosting activity, and acts as a main-thread coroutine scope tied to the fragment's lifetime.
 * Subclasses supply the layout id, view model, whether back presses are intercepted, and binding
 * and observation setup. The callback is added in onAttach and removed in onDetach, and the job is
 * cancelled in onDestroy.
 */
package com.lib.camera.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

abstract class BaseFragment<VM : ViewModel, VDB : ViewDataBinding> : Fragment(), CoroutineScope {

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    @get:LayoutRes
    abstract val resId: Int
    protected lateinit var binding: VDB
    protected abstract val viewModel: VM

    /**
     * Created once on first access, so onDetach removes the same object onAttach added; its
     * initial enabled state comes from isBackPressCallback() at that moment.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(isBackPressCallback()) {
            override fun handleOnBackPressed() {
                onBackPressedCallback()
            }
        }
    }

    abstract fun isBackPressCallback(): Boolean

    open fun onBackPressedCallback() {}

    abstract fun initBinding()

    abstract fun observeState()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned before initBinding and observeState run, so both may use it.
        return DataBindingUtil.inflate<VDB>(inflater, resId, container, false)
            .run {
                binding = this
                initBinding()
                observeState()
                binding.root
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setBackPressDispatcher()
    }

    override fun onDetach() {
        super.onDetach()
        backPressedCallback.remove()
    }

    private fun setBackPressDispatcher() {
        // Passing this as owner also ties the callback to the fragment lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        // Cancelling the job stops every coroutine launched in this scope; the job is never
        // replaced, so the scope stays cancelled afterwards.
        coroutineContext.run {
            if (isActive) {
                cancel()
            } else {
                null
            }
        }
        super.onDestroy()
    }
}
