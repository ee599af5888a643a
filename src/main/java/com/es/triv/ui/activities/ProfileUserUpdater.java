/*
 * Applies a fetched profile to ProfileActivity. With no data it shows "User is empty" and logs
 * out. Otherwise it may first report the device's ANDROID_ID to the server, then copies the
 * response fields into a new User and passes it to applyUser.
 */
package com.es.triv.ui.activities;

import android.provider.Settings;

import com.es.triv.model.User;
import com.es.triv.model.UserDataSModel;
import com.es.triv.model.UserDetailSModel;

class ProfileUserUpdater implements Runnable {
    final ProfileActivity activity;
    final UserDetailSModel<UserDataSModel> response;

    ProfileUserUpdater(ProfileActivity activity, UserDetailSModel<UserDataSModel> response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        UserDataSModel usersModel = response.getData();

        // Returning after logout stops a User from being built out of missing data.
        if (usersModel == null) {
            activity.showMessageDialog("User is empty", activity);
            activity.logout();
            return;
        }

        String androidId = null;

        // The device id is sent only when the server has none recorded and Settings.Secure returns
        // a non-empty ANDROID_ID. A stored id, even a different one, is left untouched.
        if (response.getData().getDeviceid() == null) {
            androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            if ((androidId != null && androidId.length() > 0) || (androidId != null && androidId.length() > 0
                    && !response.getData().getDeviceid().equalsIgnoreCase(androidId))) {
                activity.updateDeviceId(androidId, activity.phoneNumber);
            }
        }

        // The User is built from usersModel only after the device id step, so applyUser always
        // runs when data is present. It also carries points and eraser, which the login handlers
        // do not keep in preferences.
        User user = new User();
        user.setAvatarUrl(usersModel.getAvatarurl());
        user.setBalance(usersModel.getBalance());
        user.setLife(usersModel.getLife());
        user.setMobileNumber(usersModel.getMobilenumber());
        user.setTotalEarnings(usersModel.getTotalearnings());
        user.setUsername(usersModel.getUsername());
        user.setWeeklyRank(usersModel.getWeeklyrank());
        user.setPoints(usersModel.getPoints());
        user.setEraser(usersModel.getEraser());
        activity.applyUser(user);
    }
}
