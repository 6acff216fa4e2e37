/*
 * Starts loading the vendor list as soon as the view model is built and publishes its vendors'
 * names through partners; clearing the view model disposes the load.
 */
package com.lorrafen.consent2.ui.adpreferences.partners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import consent2.ConsentManager

import io.reactivex.disposables.Disposable

import vendorlist.VendorListRequest

/** The names of the vendor list's vendors, as the ad preferences load the list. */
class PartnersViewModel(consent: ConsentManager) : BaseViewModel<Any>(consent.router) {

    private val names = MutableLiveData<List<String>>()
    val partners: LiveData<List<String>> = names

    /**
     * postValue lets the result arrive from any thread, and a failed load posts an empty list, so
     * observers get a list in either case.
     */
    private val loading: Disposable = VendorListRequest.load(consent.vendorLists, 3000)
        .subscribe({ list -> names.postValue(list.vendors.map { it.name }) }, { names.postValue(emptyList()) })

    override fun onCleared() = loading.dispose()
}
