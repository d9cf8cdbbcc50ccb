/*
 * Empty ViewModel that HomeFragment obtains through ViewModelProvider; it holds no state.
 */
package com.obreno.arktoolbox.ui.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

}
