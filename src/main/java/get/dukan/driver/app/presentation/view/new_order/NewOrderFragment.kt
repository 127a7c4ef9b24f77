/*
 * Shows an incoming order offer and lets the driver accept or reject it. The order is read from
 * the host activity's intent extra or, failing that, from the fragment arguments. It is then
 * pushed into the view model's orderEvent and rendered into the card. Accept and reject each get a
 * NewOrderButtonClickListener. The view model's exceptionEvent and actionDoneEvent, like the end
 * of the countdown, leave through navigateToMainActivity.
 */
package get.dukan.driver.app.presentation.view.new_order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationManagerCompat
import pelmedex.com.github.circularcountdown.listener.CircularListener
import get.dukan.driver.app.databinding.FragmentNewOrderBinding
import get.dukan.driver.app.domain.model.order.NotificationOrder
import get.dukan.driver.app.presentation.view.base.BaseFragment
import get.dukan.driver.app.presentation.view.main.MainActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.koin.android.ext.android.inject

class NewOrderFragment : BaseFragment() {
    val viewModel: NewOrderViewModel by inject()

    private lateinit var binding: FragmentNewOrderBinding

    private lateinit var args: NewOrderFragmentArgs

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding: FragmentNewOrderBinding =
            FragmentNewOrderBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return binding.root
    }

    override fun loadData() {
        // Any error or finished action returns to the main screen; the event payload is ignored.
        viewModel.exceptionEvent.observe(viewLifecycleOwner) { navigateToMainActivity() }
        viewModel.actionDoneEvent.observe(viewLifecycleOwner) { navigateToMainActivity() }
    }

    override fun setupListeners() {
        // The acknowledge area passes 1 and the reject area passes 0 to the same listener type.
        val acceptOrderListener = NewOrderButtonClickListener(this, 1)
        binding.acknowledgeLayout.setOnClickListener(acceptOrderListener)
        binding.rejectLayout.setOnClickListener(NewOrderButtonClickListener(this, 0))
    }

    override fun initViews() {
        showProgress(viewModel)
        // The intent extra wins over the arguments. If neither is present, args stays
        // uninitialized and reading it below throws UninitializedPropertyAccessException.
        requireActivity().intent?.extras?.getParcelable<NotificationOrder>("notificationOrder")
            ?.let { args = NewOrderFragmentArgs(it) }
        if (!::args.isInitialized) {
            arguments?.let {
                args = NewOrderFragmentArgs.fromBundle(it)
            }
        }
        viewModel.orderEvent.value = args.notificationOrder
        binding.orderCodeTextView.text = args.notificationOrder.info.code

        binding.paymentMethodTextView.text = args.notificationOrder.payment?.paymentMethodDescription

        // hh:mm a is a 12-hour clock with an AM/PM marker, so 14:05 shows as 02:05 PM. Without a
        // store timezone the device's default zone is used.
        val dateFormat: DateFormat = SimpleDateFormat("hh:mm a")
        args.notificationOrder.info.pickupTime?.let { date ->
            args.notificationOrder.store.timezone?.let {
                dateFormat.timeZone = TimeZone.getTimeZone(it)
            }
            binding.deliveryTimeTextView.text = dateFormat.format(date)
        }

        binding.tvRestaurantName.text = args.notificationOrder.store.name
        binding.tvRestaurantAddress.text = args.notificationOrder.store.address
        binding.tvDeliveryAddress.text = args.notificationOrder.deliveryAddress.address

        // A driver who already has an active order gets no countdown and no reject option, only
        // the accept area.
        if (!viewModel.hasActiveOrder()) {
            binding.circularCountdown.visibility = View.VISIBLE
            val countdown = binding.circularCountdown
            countdown.c()
            countdown.j = object : CircularListener {
                override fun onTick(secondsUntilFinished: Int) {}
                override fun onFinish(updateUI: Boolean) {
                    // Only a finish reported with updateUI true leaves the screen.
                    if (updateUI) navigateToMainActivity()
                }
            }
            countdown.start()
        } else {
            binding.circularCountdown.visibility = View.GONE
            binding.rejectLayout.visibility = View.GONE
        }

        // The first back press is consumed and disables this callback. It is passed to the
        // activity only when an active order exists, and later presses fall through to the
        // dispatcher's other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (this.isEnabled) {
                        this.isEnabled = false
                        if (viewModel.hasActiveOrder()) requireActivity().onBackPressed()
                    }
                }
            })
    }

    /**
     * Cancels every notification the app has shown. It then starts MainActivity with NEW_TASK and
     * CLEAR_TASK, so the new activity replaces the whole current task, and finishes this activity.
     */
    fun navigateToMainActivity() {
        context?.let { NotificationManagerCompat.from(it).cancelAll() }
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        requireActivity().finish()
    }


}
