/*
 * Holds the observable image URL that the viewer fragment fills from the intent and binds into its
 * layout.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.image_view

import androidx.databinding.ObservableField
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event

class ImgViewViewModel : BaseViewModel() {

    val backEvent: ObservableField<Event<String>> = ObservableField()

    var imgUrl = ObservableField("")

}
