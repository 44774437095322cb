/*
 * Hosts the conversation screen, building its ConversationViewModel from the intent extras that
 * createIntent writes. It binds the view model to the layout and forwards lifecycle events, back
 * presses and push events to it. It is registered on the app bus from bindView until onDestroy.
 */
package ir.telraro.dunro.ui.conversation.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect

import androidx.databinding.BindingAdapter

import com.squareup.otto.Subscribe

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.appBus
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.helper.pushnotificationhandler.PushNotification
import ir.telraro.dunro.ui.conversation.viewmodel.ConversationViewModel
import ir.telraro.dunro.util.manageFocus
import ir.telraro.dunro.widget.ChatEditText

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class ConversationActivity : BaseActivity() {

	companion object {
		const val REQUEST_CODE = 9187

		fun createIntent(context: Context, conversation: StandardConversationModel, businessUuid: String? = null): Intent = Intent(
			context,
			ConversationActivity::class.java
		).apply {
			putExtra("conversation",conversation)
			putExtra("business_uuid",businessUuid)
		}

		// Focuses the edit text when the soft keyboard appears to be open
		@BindingAdapter("focusIfSoftInputOpen")
		@JvmStatic
		fun focusOnSoftInputOpen(editText: ChatEditText, dummy: Boolean) {
			Rect().let { rect ->
				editText.rootView.getWindowVisibleDisplayFrame(rect)
				// The keyboard counts as open when the root view reaches more than 128 dp below
				// the visible frame: at density 2.0 the threshold is 256 px, so a gap of 720 px
				// gives true.
				val heightDiff = editText.rootView.bottom - rect.bottom
				editText.manageFocus(heightDiff > 128 * editText.rootView.resources.displayMetrics.density)
			}
		}

	}

	/**
	 * Built on first access, which bindView triggers, and a missing business_uuid extra becomes an
	 * empty string.
	 */
	private val viewModel: ConversationViewModel by lazy {
		getKoin().rootScope.get<ConversationViewModel>(
			clazz = ConversationViewModel::class, qualifier = null,
			parameters = {
				val businessUuid = intent.getStringExtra("business_uuid")?:""
				parametersOf(
					intent.getParcelableExtra("conversation"),  // first parameter of ConversationViewModel
					businessUuid  // second parameter of ConversationViewModel
				)
			}
		)
	}

	override fun bindView() {
		bindView(R.layout.conversation_activity, BR.viewModel, viewModel)
		appBus.register(this)
	}

	/**
	 * super is not called, so leaving the screen on back is up to the view model.
	 */
	override fun onBackPressed() = viewModel.onBackPressed()

	override fun onDestroy() {
		// Unregistering first stops bus events before the view model is disposed.
		appBus.unregister(this)
		viewModel.dispose()
		super.onDestroy()
	}

	@Subscribe
	fun onNewMessage(push: PushNotification<StandardConversationModel>) = viewModel.onNewMessageReceived(push)

	override fun onResume() {
		super.onResume()
		// Any exception, such as a missing conversation extra failing the cast, is ignored so that
		// viewModel.onResume still runs.
		try {
			sendScreenView(this, PiwikTrackZone.CHAT,  (intent.getParcelableExtra<StandardConversationModel>("conversation") as StandardConversationModel).id)
		}catch (ex: Exception){

		}
		viewModel.onResume()
	}
}
