package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.nowchat.ui.models.CardCarouselViewModel
import javax.inject.Inject

/** The card carousel shown by the full-screen carousel screen (shared in the chat activity). */
class CarouselViewModel @Inject constructor() : ViewModel() {
    val carousel = MutableLiveData<CardCarouselViewModel?>()
}
