/*
 * Lets the user add a delivery address or change an existing one. With type 1, afterViews shows
 * the delete button and requests the address, and AddressInfoResponseHandler stores the reply in
 * address and then calls fillAddressFields; any other type starts with an empty form. Tapping the
 * area row opens the region picker with request code 1, and onRegionResult copies the chosen ids
 * and names back. Saving checks the four fields and then sends either an edit or an add request,
 * each with its own response handler.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.entity.Address;
import cn.ixlalor.wantease.entity.AddressL;
import cn.ixlalor.wantease.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 添加/编辑送货地址; type 1 edits the address address_id, any other type adds a new one.
 */
@EActivity(R.layout.activity_add_address)
public class AddAddressActivity extends BaseActivity {

    @ViewById(R.id.et_name)
    EditText nameView;
    @ViewById(R.id.et_phone)
    EditText phoneView;
    @ViewById(R.id.tv_area)
    TextView areaView;
    @ViewById(R.id.et_address)
    EditText addressView;
    @ViewById(R.id.cb_default)
    CheckBox defaultView;
    @ViewById(R.id.tv_delete)
    TextView deleteView;

    /**
     * Defaults to 0, so a launch without the extra opens the form in add mode; only the exact
     * value 1 means edit, and a value such as 2 also adds.
     */
    @Extra
    int type = 0;
    @Extra("address_id")
    String addressId = "";

    private OrderApi addressService;
    /**
     * Set by AddressInfoResponseHandler from the parsed reply; fillAddressFields reads its
     * address_info.
     */
    Address address;
    /**
     * Set by AddressInfoResponseHandler, which fills the form only when this flag is true after it
     * has parsed a reply.
     */
    boolean addressLoaded = false;

    /**
     * City and district ids sent on save. In edit mode fillAddressFields sets them, and a new
     * region pick replaces them; in add mode they stay empty until a region is chosen.
     */
    private String cityId = "";
    private String areaId = "";

    @AfterViews
    void afterViews() {
        addressService = new RemoteApiImpl();
        if (type == 1) {
            deleteView.setVisibility(View.VISIBLE);
            // The delete button is visible only in this branch, so a delete request carries the
            // addressId this edit was opened for.
            addressService.fetchAddressInfo(this, getCurrentUser().getKey(), addressId, new AddressInfoResponseHandler(this));
        } else {
            deleteView.setVisibility(View.GONE);
        }
    }

    @Click({R.id.ll_back, R.id.rl_area, R.id.tv_save, R.id.tv_delete})
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_area:
                // The picker chain returns result 14 with province, city and district.
                RegionProvinceActivity_.intent(this).startForResult(1);
                break;
            case R.id.tv_save:
                saveAddress();
                break;
            case R.id.tv_delete:
                addressService.deleteAddress(this, getCurrentUser().getKey(), addressId, new DeleteAddressResponseHandler(this));
                break;
        }
    }

    /**
     * Checks the fields in the order name, phone, area, detail and shows a toast only for the
     * first empty one. Each value is trimmed, so a field of only spaces counts as empty. The area
     * check uses the displayed text, not cityId or areaId.
     */
    private void saveAddress() {
        String name = nameView.getText().toString().trim();
        String phone = phoneView.getText().toString().trim();
        String detail = addressView.getText().toString().trim();
        String areaInfo = areaView.getText().toString().trim();
        if (name.equals("")) {
            ToastUtils.showShort("请输入收货人姓名");
        } else if (phone.equals("")) {
            ToastUtils.showShort(getString(R.string.please_input_mobile));
        } else if (areaInfo.equals("")) {
            ToastUtils.showShort("请选择所在地区");
        } else if (detail.equals("")) {
            ToastUtils.showShort("请输入详细地址");
        } else {
            // The checkbox becomes 1 when checked and 0 when not, which is the form the requests
            // take.
            int isDefault = defaultView.isChecked() ? 1 : 0;
            if (type == 1) {
                // Edit sends the same fields as add plus addressId, so the two calls differ only
                // in that argument and in their handler.
                addressService.editAddress(this, getCurrentUser().getKey(), name, phone, detail, cityId, areaId,
                        areaInfo, isDefault, addressId, new EditAddressResponseHandler(this));
            } else {
                addressService.addAddress(this, getCurrentUser().getKey(), name, phone, detail, cityId, areaId,
                        areaInfo, isDefault, new CreateAddressResponseHandler(this));
            }
        }
    }

    /**
     * Fills the form from the loaded address, which the edit keeps unless the user changes it.
     */
    void fillAddressFields() {
        AddressL info = address.getAddress_info();
        nameView.setText(info.getTrue_name());
        phoneView.setText(info.getMob_phone());
        areaView.setText(info.getArea_info());
        addressView.setText(info.getAddress());
        // Comparing against the literal keeps a null is_default from throwing; any value other
        // than "1" leaves the box unchecked.
        defaultView.setChecked("1".equals(info.getIs_default()));
        cityId = info.getCity_id();
        areaId = info.getArea_id();
    }

    @OnActivityResult(1)
    void onRegionResult(int resultCode, Intent data) {
        // Any other result code, such as the cancel code a picker returns when closed with back,
        // leaves the form and the ids unchanged.
        if (resultCode == 14 && data != null) {
            cityId = data.getStringExtra("city_id");
            String district = data.getStringExtra("area_id");
            // A city without districts comes back with an empty area_id; the city then stands for it.
            areaId = district == null || district.equals("") ? cityId : district;
            // The names are joined with single spaces, so "A", "B" and "C" become "A B C".
            // saveAddress checks this text and sends it as areaInfo.
            areaView.setText(data.getStringExtra("province_name") + " " + data.getStringExtra("city_name") + " "
                    + data.getStringExtra("area_name"));
        }
    }
}
