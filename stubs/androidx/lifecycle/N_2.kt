// Stand-in: androidx.lifecycle.ViewModelKt under its shrunk name: g(vm) is viewModelScope.
@file:Suppress("ClassName")

package androidx.lifecycle

object N_2 {
    @JvmStatic
    fun g(viewModel: ViewModel): m1.a_2 = viewModel.viewModelScope
}
