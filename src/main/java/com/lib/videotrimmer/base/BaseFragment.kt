/*
 * Base fragment that inflates a data-binding layout and calls the subclass setup hooks in a fixed
 * order. Arguments are read in onCreate. The binding is inflated in onCreateView, and then
 * initBinding, observeState and observeData run before the root is returned, so every hook can use
 * binding. onResult ties LiveData observers to the view lifecycle.
 */
package com.lib.videotrimmer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseFragment<VM : BaseViewModel, VDB : ViewDataBinding> : Fragment() {

    protected lateinit var binding: VDB

    /**
     * Starts as an empty coroutine in lifecycleScope when the fragment is built, so the field
     * always holds a Job before any subclass assigns it.
     */
    protected var job: Job = lifecycleScope.launch {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, resId, container, false)
        initBinding()
        observeState()
        observeData()
        return binding.root
    }

    abstract val resId: Int

    abstract val viewModel: VM

    abstract fun initArguments()

    abstract fun initBinding()

    abstract fun observeState()

    abstract fun observeData()

    protected fun <T> LiveData<T>.onResult(run: (T) -> Unit) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not pile up duplicate observers.
        observe(viewLifecycleOwner, Observer { run(it) })
    }
}
