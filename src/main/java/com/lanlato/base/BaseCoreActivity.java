/*
 * Base activity that wraps runtime permission checks and reports every outcome through a single
 * callback, doRequest(requestCode, isSuccess), which subclasses override. Below API 23, or when
 * nothing is missing, doRequest(requestCode, true) runs at once. Otherwise only the missing
 * permissions go to the system dialog, and onRequestPermissionsResult later calls doRequest with
 * the same request code. Success there means every requested permission was granted.
 */
package com.lanlato.base;

import androidx.annotation.NonNull;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class BaseCoreActivity extends AppCompatActivity {
    /**
     * getClass() returns the runtime subclass, so this holds the concrete activity's name, not
     * BaseCoreActivity.
     */
    public String className = this.getClass().getName();

    /**
     * 权限请求
     *
     * @param requestCode 请求码
     * @param permissions 权限
     */
    public void requestPermissions(final int requestCode, final String... permissions) {
        // 6.0以上才需要获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Missing permissions are keyed by their index in the input, and indices are appended
            // in rising order, so keyAt walks them in input order. Example: with A, B and C passed
            // and only B granted, keys 0 and 2 give the request array A, C.
            SparseArray<String> permissionArray = new SparseArray<>();
            for (int i = 0; i < permissions.length; i++) {
                // 当前权限
                int dangerPermission = ContextCompat.checkSelfPermission(this, permissions[i]);
                if (!(dangerPermission == PackageManager.PERMISSION_GRANTED)) {
                    // 如果没有对应权限，则保存请求
                    permissionArray.append(i, permissions[i]);
                }
            }
            if (permissionArray.size() > 0) {
                // 请求系统权限
                String[] permissionString = new String[permissionArray.size()];
                for (int i = 0; i < permissionArray.size(); i++) {
                    permissionString[i] = permissionArray.get(permissionArray.keyAt(i));
                }
                // Only the missing permissions are requested, so the grant results later cover
                // just those, not the full input list.
                ActivityCompat.requestPermissions(this, permissionString, requestCode);
            } else {
                // Nothing is missing, which includes an empty argument list, so success is
                // reported without showing a dialog.
                doRequest(requestCode, true);
            }
        } else {
            doRequest(requestCode, true);
        }
    }

    /**
     * 权限请求
     *
     * @param requestCode 请求码
     */
    public void requestPermission(String permission, int requestCode) {
        // 6.0以上才需要获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 当前权限
            int dangerPermission = ContextCompat.checkSelfPermission(this, permission);
            if (!(dangerPermission == PackageManager.PERMISSION_GRANTED)) {
                // 请求系统权限
                String[] permissionString = new String[1];
                permissionString[0] = permission;
                // The result arrives later in onRequestPermissionsResult with this request code.
                ActivityCompat.requestPermissions(this, permissionString, requestCode);
            } else {
                doRequest(requestCode, true);
            }
        } else {
            doRequest(requestCode, true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 只有全部权限都被授予才算成功
        boolean allGranted = false;
        // An empty result array, as when the request is interrupted, counts as failure.
        if (grantResults != null && grantResults.length > 0) {
            allGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }

        if (allGranted) {
            doRequest(requestCode, true);
        } else {
            // Failure if even one permission was denied, for example results granted and denied
            // together.
            doRequest(requestCode, false);
        }
    }

    /**
     * 请求结果回调，由子类实现
     *
     * @param isSuccess 是否成功
     */
    public void doRequest(int requestCode, boolean isSuccess) {}
}
