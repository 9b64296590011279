/*
 * Hosts the main screen, where a bottom navigation bar switches tab fragments inside one
 * container. Each switch hides the current fragment and then shows or lazily adds the chosen one,
 * and currentFragment tracks which one is visible. onCreate binds the layout, wires up navigation,
 * restores or creates the first fragments, and starts a server-side update check whose callback
 * may show an update dialog. onResume offers a rating dialog on later resumes, and the back key
 * needs two presses within five seconds before default handling runs. Play in-app update helpers
 * fetch update info, start a flexible or immediate flow, and offer a restart snackbar once a
 * flexible download finishes.
 */
package com.movie.vod;

import androidx.annotation.NonNull;

import com.lanlato.update.listener.OnUpdateListener;
import com.lanlato.update.listener.UpdateCallback;
import com.lanlato.update.model.UpdateResponse;

import android.app.Dialog;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlato.feedback.DeviceUtils;
import com.lanlato.feedback.FeedbackPrefs;
import com.lanlato.feedback.RateDialog;
import com.lanlato.update.utils.UpdateChecker;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.movie.vod.base.BaseActivity;
import com.movie.vod.ui.home.FilmLibraryFragment;
import com.movie.vod.ui.home.FilterFragment;
import com.movie.vod.ui.home.HomeFragment;
import com.movie.vod.ui.rank.RankFragment;
import com.movie.vod.ui.user.UserFragment2;
import com.movie.vod.utils.AppCacheUtils;

import com.lanlato.update.dialog.UpdateDialog;

import app.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private static final int DEFAULT_FLAG = 1;

    /**
     * Tab fragment references. Each stays null until initFragments restores it from the
     * FragmentManager or it is first created, and after that it is reused through show and hide
     * instead of being recreated.
     */
    public HomeFragment homeFragment;
    public RankFragment rankFragment;
    public FilmLibraryFragment filmLibraryFragment;
    public FilterFragment filterFragment;
    public UserFragment2 userFragment;
    /**
     * The fragment shown in the container. Every tab switch hides it first, so it must point at
     * the visible fragment.
     */
    public Fragment currentFragment;
    public UpdateCallback updateCallback;
    private FragmentManager fragmentManager;
    public ActivityMainBinding binding;
    /**
     * Counts onResume calls on this instance, so the rating prompt is skipped on the first resume.
     */
    public int resumeCount;

    /**
     * Epoch milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always exceed the 5-second window.
     */
    private Long lastExitPressTime = 0L;

    private boolean firstRun = true;
    /**
     * Request code handed to startUpdateFlowForResult by both Play update flows.
     */
    public int updateRequestCode;
    /**
     * Set by startFlexibleUpdate and read by the install listener, which unregisters itself
     * through it, and by the restart snackbar, which completes the update through it.
     */
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    public com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo;

    /**
     * Follows a flexible update's install state. On DOWNLOADED it shows the restart prompt and
     * unregisters itself, so the snackbar is offered once per registration.
     */
    public com.google.android.play.core.install.InstallStateUpdatedListener installStateListener = new com.google.android.play.core.install.InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADING) {
                state.bytesDownloaded();
                state.totalBytesToDownload();
            } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showRestartSnackbar();
                appUpdateManager.unregisterListener(installStateListener);
            }
        }
    };
    /**
     * Creates the Play update manager into the field and asks for update info asynchronously,
     * starting the flexible flow only when an update is available. The install listener is
     * registered at once, whether or not the info task later succeeds.
     */
    private void startFlexibleUpdate() {
        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this);

        // Requests information about the available update.
        com.google.android.gms.tasks.Task<
                com.google.android.play.core.appupdate.AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(
                new com.google.android.gms.tasks.OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo>() {
                    @Override
                    public void onSuccess(
                            com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfoResult) {
                        appUpdateInfo = appUpdateInfoResult;

                        // Only start the flow when an update is available
                        if (appUpdateInfoResult.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                            try {
                                appUpdateManager.startUpdateFlowForResult(
                                        appUpdateInfoResult,
                                        // Pass "0" for the flexible update flow,
                                        // "1" for the immediate update flow.
                                        AppUpdateType.FLEXIBLE,
                                        MainActivity.this,
                                        updateRequestCode);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

        // A failure is only printed: no flow starts, and the listener registered below stays
        // attached.
        appUpdateInfoTask.addOnFailureListener(
                new com.google.android.gms.tasks.OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                    }
                });

        // Listens for install state changes.
        appUpdateManager.registerListener(installStateListener);
    }

    // Immediate
    private void startImmediateUpdate() {
        // Creates instance of the manager.
        com.google.android.play.core.appupdate.AppUpdateManager manager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this);

        // Uses a local manager instead of the field, so the install listener and restart snackbar
        // are not tied to this flow. An immediate update starts only when one is available, and no
        // failure listener is attached.
        manager.getAppUpdateInfo()
                .addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo>() {
                    @Override
                    public void onSuccess(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                            try {
                                manager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, updateRequestCode);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * Reattaches tab references after the activity is recreated: fragments still held by the
     * FragmentManager are matched by type, and the one that is not hidden becomes currentFragment.
     * Home and Rank are created only when no HomeFragment is found, with Rank added hidden so that
     * Home is the visible tab.
     */
    private void initFragments() {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            else if (fragment instanceof RankFragment) rankFragment = (RankFragment) fragment;
            else if (fragment instanceof FilterFragment) filterFragment = (FilterFragment) fragment;
            else if (fragment instanceof UserFragment2) userFragment = (UserFragment2) fragment;
            else continue;
            if (!fragment.isHidden()) currentFragment = fragment;
        }
        // A restored HomeFragment means the container is already populated, and adding fresh
        // fragments would stack a second set on top.
        if (homeFragment != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        homeFragment = new HomeFragment();
        rankFragment = new RankFragment();
        currentFragment = homeFragment;
        transaction.add(R.id.fl_main_container, rankFragment);
        transaction.hide(rankFragment);
        transaction.add(R.id.fl_main_container, currentFragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost of the change being lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Displays the snackbar notification, indicating that installation has completed.
     */
    private void showRestartSnackbar() {
        // LENGTH_INDEFINITE keeps the prompt up until the user acts or it is replaced. The action
        // completes the flexible update, and the null check covers the case where
        // startFlexibleUpdate never ran.
        Snackbar.make(
                        findViewById(R.id.root),
                        R.string.update_complete,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(
                        R.string.restart,
                        view -> {
                            if (appUpdateManager != null) {
                                // Triggers the completion of the update of the app for the flexible flow.
                                appUpdateManager.completeUpdate();
                            }
                        })
                .setActionTextColor(getColor(R.color.theme_color))
                .show();
    }

    /**
     * Every tab follows the same pattern inside one transaction: hide currentFragment, show the
     * cached fragment or create and add it on first use, then move currentFragment to it.
     * Returning true lets the bar mark the item as selected, and unknown ids return false.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.navigation_main_home:
                // Reselecting Home does nothing. Otherwise both branches below hide the current
                // fragment in the same way.
                if (!(currentFragment instanceof HomeFragment)) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (currentFragment instanceof RankFragment) {
                        transaction.hide(currentFragment);
                    } else {
                        transaction.hide(currentFragment);
                    }
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                        currentFragment = homeFragment;
                        transaction.add(R.id.fl_main_container, homeFragment);
                    } else {
                        currentFragment = homeFragment;
                        transaction.show(homeFragment);
                    }
                    transaction.commitAllowingStateLoss();
                }
                return true;
            case R.id.navigation_main_rank:
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // Reselecting Rank skips the hide and shows the same fragment again, so it stays
                // visible.
                if (!(currentFragment instanceof RankFragment)) {
                    transaction.hide(currentFragment);
                }
                if (rankFragment == null) {
                    rankFragment = new RankFragment();
                    currentFragment = rankFragment;
                    transaction.add(R.id.fl_main_container, rankFragment);
                } else {
                    currentFragment = rankFragment;
                    transaction.show(rankFragment);
                }
                transaction.commitAllowingStateLoss();
                return true;
            case R.id.navigation_main_film:
                FragmentTransaction filmTransaction = fragmentManager.beginTransaction();
                // The film tab hides the current fragment unless it is a FilmLibraryFragment, then
                // shows filterFragment, which is created through FilterFragment.newInstance() on
                // first use.
                if (!(currentFragment instanceof FilmLibraryFragment)) {
                    filmTransaction.hide(currentFragment);
                }
                if (filterFragment == null) {
                    filterFragment = FilterFragment.newInstance();
                    currentFragment = filterFragment;
                    filmTransaction.add(R.id.fl_main_container, filterFragment);
                } else {
                    currentFragment = filterFragment;
                    filmTransaction.show(filterFragment);
                }
                filmTransaction.commitAllowingStateLoss();
                return true;
            case R.id.navigation_main_user:
                FragmentTransaction userTransaction = fragmentManager.beginTransaction();
                if (!(currentFragment instanceof UserFragment2)) {
                    userTransaction.hide(currentFragment);
                }
                // The user tab is never created eagerly, so its first selection adds it to the
                // container.
                if (userFragment == null) {
                    userFragment = new UserFragment2();
                    currentFragment = userFragment;
                    userTransaction.add(R.id.fl_main_container, userFragment);
                } else {
                    currentFragment = userFragment;
                    userTransaction.show(userFragment);
                }
                userTransaction.commitAllowingStateLoss();
                return true;
            default:
                return false;
        }
    }

    /**
     * A null tint list makes the bar draw its icons in their own drawable colors instead of
     * applying a tint.
     */
    public void setupNavigation() {
        binding.bottomNav.setItemIconTintList(null);
        binding.bottomNav.setOnNavigationItemSelectedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the binding must exist before setupNavigation touches bottomNav, and
        // fragmentManager must be set before initFragments reads it.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.bottomNav.setBackgroundColor(Color.parseColor("#ffffff"));
        fragmentManager = getSupportFragmentManager();
        setupNavigation();
        initFragments();
        // Handles the server's update list. A null or empty response is ignored; otherwise the
        // first item whose package matches this app and whose versionCode is above the installed
        // one is chosen. For example, with 120 installed and items 118 and 125 for this package,
        // only 125 gets a dialog, and the loop breaks after that one match.
        updateCallback = new UpdateCallback() {
            @Override
            public void onSuccess(UpdateResponse response) {
                if (response == null || !(response.items != null && !response.items.isEmpty())) {
                    return;
                }

                String packageName = MainActivity.this.getPackageName();
                int versionCode = DeviceUtils.getVersionCode(MainActivity.this);
                for(int i = 0; i < response.items.size(); i++) {
                    final UpdateResponse.Item item = response.items.get(i);
                    if (((versionCode < item.versionCode) && packageName.equals(item.packageName))) {
                        // Posting to the decor view queues the dialog on the main thread,
                        // whichever thread delivered the callback.
                        MainActivity.this.getWindow().getDecorView().post(new Runnable() {
                            @Override
                            public void run() {
                                UpdateDialog updateDialog = new UpdateDialog(MainActivity.this, item);
                                updateDialog.setOnUpdateListener(new OnUpdateListener() {
                                    @Override
                                    public void onUpdate() {

                                    }

                                    @Override
                                    public void onCancel() { }
                                });
                                updateDialog.show();
                            }
                        });
                        break;
                    }
                }
            }

            @Override
            public void onError(Exception error, int errcode, String md5) {
            }
        };

        // Check for an app update
        UpdateChecker.checkUpdate(this, "dKU3fKP9O|<yepXwfJoo\\5XweKYp]qnx]5o3dKYlOpoyO5IzdV<we6]s][PygpY|f5oyel8tf5<x", null, updateCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A back press more than 5000 ms after the last recorded one only records the time, shows a
     * toast and returns false without calling super. For example, presses at t and t+3000 ms let
     * the second one reach super.onKeyDown. Other keys go straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastExitPressTime > 5000) {
                lastExitPressTime = System.currentTimeMillis();
                ToastUtils.showShort("再按一次退出程序");
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * From the second resume of this instance onward, the rating dialog is considered when more
     * than two days (172800000 ms) have passed since it was last shown and the launch count is
     * above 5.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        if(resumeCount < 2){
            return;
        }
        int launchCount = AppCacheUtils.getLaunchCount();
        long lastPraiseTime = AppCacheUtils.getLastAppPraiseTime();
        long time = System.currentTimeMillis();
        // Two days in milliseconds
        if (time - lastPraiseTime > 172800000L && launchCount > 5) {
            Dialog dialog = new RateDialog(this, "http://203.0.113.10:3000/feedback", true, null);
            // The dialog is skipped if FeedbackPrefs already records praise, and the timestamp is
            // updated only when the dialog is actually shown.
            if (!FeedbackPrefs.getPraise(this)) {
                dialog.show();
                AppCacheUtils.setLastAppPraiseTime(System.currentTimeMillis());
            }
        }
    }
}
