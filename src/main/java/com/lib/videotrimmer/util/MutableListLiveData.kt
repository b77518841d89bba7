/*
 * Keeps a mutable list inside a LiveData. Each operation changes the same list object in place and
 * then sets it back as value, so observers are notified.
 */
package com.lib.videotrimmer.util

import androidx.lifecycle.MutableLiveData
import java.util.NoSuchElementException

class MutableListLiveData<T> :MutableLiveData<List<T>>(mutableListOf()){

    fun add(item:T){
        // If value is not a MutableList, the cast gives null and value becomes null.
        val list= (value as? MutableList)?.apply {
            add(item)
        }
        value = list
    }

    fun addAll(list:List<T>){
        val _list= (value as? MutableList)?.apply {
            addAll(list)
        }
        value = _list
    }

    fun clear(notify:Boolean){
        val list= (value as? MutableList)?.apply {
            clear()
        }
        // With notify false the list is emptied but observers are not told.
        if(notify) value = list
    }

    fun remove(item:T){
        val list= (value as? MutableList)?.apply {
            remove(item)
        }
        value = list
    }

    fun removeAt(index:Int){
        val list= (value as? MutableList)?.apply {
            removeAt(index)
        }
        value = list
    }

    /**
     * The method throws NoSuchElementException when the list is empty or absent. Otherwise it
     * returns the same list, now shortened by one.
     */
    fun removeLast():List<T>{
        return (value as? MutableList)?.let {
            if(it.isEmpty()) null else it
        }?.let {
            it.removeAt(it.lastIndex)
            value = it
            it
        }?: throw NoSuchElementException("list is Empty!!")

    }

    /**
     * When the list is empty or absent, the method returns defaultValue instead of throwing.
     */
    fun last(defaultValue:T): T {
        return (value as? MutableList)?.let {
            if(it.isEmpty()) null else it
        }?.let {
            it.last()
        }?:defaultValue
    }

}
