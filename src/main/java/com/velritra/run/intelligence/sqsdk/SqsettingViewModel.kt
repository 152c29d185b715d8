/*
 * Holds no state; SqManagerActivity binds it to its layout as viewModel.
 */
package com.velritra.run.intelligence.sqsdk

import com.velritra.run.intelligence.base.BaseViewModel

class SqsettingViewModel :BaseViewModel(){

}
