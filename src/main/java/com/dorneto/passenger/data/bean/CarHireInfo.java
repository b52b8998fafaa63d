/*
 * Pairs one rental store with the cars it offers, as returned by RemoteDataSource.findNeaHireCars.
 * HireCarCompanyBean carries the store's name, addresses, phone and position, and each
 * HireCarsBean carries one car's brand, image and description. Coordinates stay strings, so
 * callers parse them before using them on a map.
 */
package com.dorneto.passenger.data.bean;

import com.dorneto.passenger.BR;
import com.dorneto.passenger.R;
import com.kelin.mvvmlight.collectionadapter.ItemView;

import java.util.List;

/**
 * 租车门店及其车辆
 */
public class CarHireInfo {
    private HireCarCompanyBean hireCarCompany;
    private List<HireCarsBean> hireCars;
    /**
     * 门店详情里车辆列表的item,不参与Gson
     */
    public transient ItemView itemView = ItemView.of(BR.car, R.layout.item_store);

    public HireCarCompanyBean getHireCarCompany() {
        return hireCarCompany;
    }

    public List<HireCarsBean> getHireCars() {
        return hireCars;
    }

    /**
     * Store header; latitude and longitude are strings and need parsing before numeric use.
     */
    public static class HireCarCompanyBean {
        private String companyName;
        private String address;
        private String specificAddress;
        private String phone;
        private String latitude;
        private String longitude;

        public String getCompanyName() {
            return companyName;
        }

        public String getAddress() {
            return address;
        }

        public String getSpecificAddress() {
            return specificAddress;
        }

        public String getPhone() {
            return phone;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    /**
     * One car offered by the store; carImgX holds the image address as sent.
     */
    public static class HireCarsBean {
        private String carBrand;
        private String carImgX;
        private String desc;

        public String getCarBrand() {
            return carBrand;
        }

        public String getCarImgX() {
            return carImgX;
        }

        public String getDesc() {
            return desc;
        }
    }
}
