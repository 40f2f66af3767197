/*
 * Sets up the anchor's camera pusher and a second player on the capture screen, and switches
 * between a single full-size preview and a split layout with a remote stream. initData creates a
 * TXLivePusher and a TXLivePlayer and registers them, with their video views, on the
 * LivePushManger and LivePlayerManager singletons. startWheat sets the PK config to 1 and resizes
 * the preview and the play view into a layout chosen by the model's wheatNum. It then switches
 * playback to the model's pull URL. stopWheat stops the remote stream, restores the full preview
 * and clears the PK config after a delay. resumeWheat repeats startWheat with the last model.
 */
package cn.welbenix.live.vm;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentLiveCaptureBinding;
import cn.welbenix.live.model.LivePlayModel;
import cn.welbenix.live.view.LiveCaptureFragment;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;

public class LiveCaptureVM extends BaseVM {
	private FragmentLiveCaptureBinding cvb;
	/**
	 * Created once in initData and handed to the singleton managers, which then drive pushing and
	 * playback.
	 */
	private TXLivePusher mTXLivePusher;
	private TXLivePlayer mTXLivePlayer;
	/**
	 * Last model passed to startWheat, kept so resumeWheat can rebuild the same layout and stream.
	 */
	private LivePlayModel livePlayModel;
	private LiveCaptureFragment mLiveCaptureFragment;
	/**
	 * One shared instance, so stopWheat can post it and startWheat can cancel that exact instance
	 * with removeCallbacks.
	 */
	private final Runnable pkConfigReset = new Runnable() {
		@Override
		public void run() {
			LivePushManger.get().setPkConfig(0);
		}
	};

	/**
	 * The fragment must be attached, since initData builds the pusher and player from its
	 * activity.
	 */
	public LiveCaptureVM(FragmentLiveCaptureBinding cvb, LiveCaptureFragment mLiveCaptureFragment) {
		this.cvb = cvb;
		this.mLiveCaptureFragment = mLiveCaptureFragment;
		initData();
	}

	private void initData() {
		mTXLivePusher = new TXLivePusher(mLiveCaptureFragment.getActivity());
		// The local camera goes to videoView, and the remote stream goes to videoPk.
		LivePushManger.get().setTXCloudVideoView(cvb.videoView);
		LivePushManger.get().setTXLivePusher(mTXLivePusher);

		mTXLivePlayer = new TXLivePlayer(mLiveCaptureFragment.getActivity());
		LivePlayerManager.get().setTXCloudVideoView(cvb.videoPk);
		LivePlayerManager.get().setFromType(2);
		LivePlayerManager.get().setTXLivePlayer(mTXLivePlayer);
		LivePlayerManager.get().addLivePlayListenerAdapter(new LivePlayerManager.LivePlayListenerAdapter() {
			@Override
			public void onFirstFrame() {
				// When the remote stream's first frame arrives, the wait image is hidden, and the
				// PK scene, if one is set, hides its right cover.
				cvb.ivPhoto.setVisibility(View.GONE);
				if (LivePlayerManager.get().getLiveWheatPKScene() != null) {
					LivePlayerManager.get().getLiveWheatPKScene().hideCoverRight();
				}

			}

			@Override
			public void onPlayLoading() {
				super.onPlayLoading();
			}
		});
	}

	public void startWheat(LivePlayModel livePlayModel) {
		this.livePlayModel = livePlayModel;
		// Cancels a reset still pending from a recent stopWheat; otherwise it could fire after
		// this call and put the PK config back to 0.
		cvb.flPlayView.removeCallbacks(pkConfigReset);
		LivePushManger.get().setPkConfig(1);
		// With one slot the preview ends at translation 0; any other count slides it left by half
		// the container width.
		if (livePlayModel.wheatNum == 1) {

			// 改变推流画面大小
			if (cvb.videoView.getTranslationX() != 0) {
				ViewCompat.animate(cvb.videoView).setDuration(200)
					.translationX(0)
					.setListener(new ViewPropertyAnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(View view) {
							super.onAnimationEnd(view);
							FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cvb.videoView.getLayoutParams();
							// For a 1080 px wide container, both views become 540 px wide. Their
							// height is FormatUtils.getLivePKHeight of the full width, and their
							// top margin is 144 dp, plus the notch height on notched screens.
							layoutParams.width = cvb.flCapture.getWidth() / 2;
							layoutParams.height = FormatUtils.getLivePKHeight(cvb.flCapture.getWidth());
							layoutParams.topMargin = UIUtils.hasNotchInScreen(cvb.videoView.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(cvb.videoView.getContext()) : UIUtils.dip2px(144);
							cvb.videoView.setLayoutParams(layoutParams);

							FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) cvb.flPlayView.getLayoutParams();
							layoutParams1.width = cvb.flCapture.getWidth() / 2;
							layoutParams1.height = FormatUtils.getLivePKHeight(cvb.flCapture.getWidth());
							layoutParams1.topMargin = UIUtils.hasNotchInScreen(cvb.flPlayView.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(cvb.flPlayView.getContext()) : UIUtils.dip2px(144);
							cvb.flPlayView.setLayoutParams(layoutParams1);

							cvb.ivPhoto.setVisibility(View.VISIBLE);
							cvb.ivPhoto.setImageResource(R.drawable.bg_live_wait_single);
						}
					})
					.start();
			} else {
				// The preview is already at translation 0, so the same half-and-half layout is
				// applied at once without animation.
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cvb.videoView.getLayoutParams();
				layoutParams.width = cvb.flCapture.getWidth() / 2;
				layoutParams.height = FormatUtils.getLivePKHeight(cvb.flCapture.getWidth());
				layoutParams.topMargin = UIUtils.hasNotchInScreen(cvb.videoView.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(cvb.videoView.getContext()) : UIUtils.dip2px(144);
				cvb.videoView.setLayoutParams(layoutParams);

				FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) cvb.flPlayView.getLayoutParams();
				layoutParams1.width = cvb.flCapture.getWidth() / 2;
				layoutParams1.height = FormatUtils.getLivePKHeight(cvb.flCapture.getWidth());
				layoutParams1.topMargin = UIUtils.hasNotchInScreen(cvb.flPlayView.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(cvb.flPlayView.getContext()) : UIUtils.dip2px(144);
				cvb.flPlayView.setLayoutParams(layoutParams1);

				cvb.ivPhoto.setVisibility(View.VISIBLE);
				cvb.ivPhoto.setImageResource(R.drawable.bg_live_wait_single);
			}
		} else {
			ViewCompat.animate(cvb.videoView).setDuration(200)
				.translationX(-cvb.flCapture.getWidth() / 2)
				.setListener(new ViewPropertyAnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(View view) {
						super.onAnimationEnd(view);
						FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cvb.videoView.getLayoutParams();
						layoutParams.width = cvb.flCapture.getWidth() / 2;
						layoutParams.height = FormatUtils.getLivePKHeight(cvb.flCapture.getWidth());
						layoutParams.topMargin = UIUtils.hasNotchInScreen(cvb.videoView.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(cvb.videoView.getContext()) : UIUtils.dip2px(144);
						cvb.videoView.setLayoutParams(layoutParams);

						FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) cvb.flPlayView.getLayoutParams();
						// In this layout the play view spans the full container width while the
						// preview keeps half, and the wait image is the double variant.
						layoutParams1.width = cvb.flCapture.getWidth();
						layoutParams1.height = FormatUtils.getLivePKHeight(cvb.flCapture.getWidth());
						layoutParams1.topMargin = UIUtils.hasNotchInScreen(cvb.flPlayView.getContext()) ? UIUtils.dip2px(144) + UIUtils.getNotchHeight(cvb.flPlayView.getContext()) : UIUtils.dip2px(144);
						cvb.flPlayView.setLayoutParams(layoutParams1);

						cvb.ivPhoto.setVisibility(View.VISIBLE);
						cvb.ivPhoto.setImageResource(R.drawable.bg_live_wait_double);
					}
				})
				.start();
		}
		// The play view is shown and playback switched right away, while in the animated branches
		// the resize waits for the 200 ms slide.
		cvb.flPlayView.setVisibility(View.VISIBLE);
		LivePlayerManager.get().switchPlay(livePlayModel.pullUrl);
	}

	public void stopWheat() {
		// PK config is cleared one second later rather than immediately. The preview is returned
		// to the full frame size and translationX is reset.
		cvb.flPlayView.postDelayed(pkConfigReset, 1000);

		cvb.flPlayView.setVisibility(View.GONE);
		LivePlayerManager.get().stopPlay();
		LivePlayerManager.get().destroyPlay();

		// Zeroing the margins removes the top margin that startWheat applied.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cvb.videoView.getLayoutParams();
		layoutParams.width = cvb.flCapture.getWidth();
		layoutParams.height = cvb.flCapture.getHeight();
		layoutParams.setMargins(0, 0, 0, 0);
		cvb.videoView.setLayoutParams(layoutParams);
		cvb.videoView.setTranslationX(0);
		cvb.flPlayView.setVisibility(View.GONE);
	}

	public void resumeWheat() {
		// Does nothing until startWheat has run once; otherwise it replays the last model,
		// reapplying the PK config, the layout and the stream.
		if (livePlayModel != null) {
			startWheat(livePlayModel);
		}
	}
}
