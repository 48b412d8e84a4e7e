/*
 * Clears every stored preference held by the view model's repository.
 */
package app.request

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

/**
 * 清空仓库保存的偏好数据。
 */
suspend fun clearStoredUser(viewModel: RequestViewModel) {
    val repository = viewModel.repository()
    repository.preferences().clear()
}
