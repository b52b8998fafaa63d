/*
 * Freight line trip bundled with its driver's portrait and car, as listed by
 * RemoteDataSource.findTruckTrips. The nested beans are Serializable, so a whole TruckInfo can be
 * passed to a detail screen. The route text is built on read from the two aliases.
 */
package com.dorneto.passenger.data.bean;

import java.io.Serializable;

/**
 * 物流线路行程及其司机、车辆
 */
public class TruckInfo implements Serializable {
    private TruckLineTripDTOBean truckLineTripDTO;
    private RegisterUserDTOBean registerUserDTO;
    private CarUserInfo registerCarDTO;

    public TruckLineTripDTOBean getTruckLineTripDTO() {
        return truckLineTripDTO;
    }

    public RegisterUserDTOBean getRegisterUserDTO() {
        return registerUserDTO;
    }

    public CarUserInfo getRegisterCarDTO() {
        return registerCarDTO;
    }

    public static class TruckLineTripDTOBean implements Serializable {
        private String vehicleDepartureAlias;
        private String vehicleDestinationAlias;
        /**
         * 途经地
         */
        private String channelAddress;
        private String contact;
        private String phone;

        public String getAddressText() {
            // Example: departure "A" and destination "B" give "A → B"; either side null prints as
            // "null".
            return vehicleDepartureAlias + " → " + vehicleDestinationAlias;
        }

        public String getChannelAddress() {
            return channelAddress;
        }

        public String getContact() {
            return contact;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Reduced driver record holding only the portrait address, separate from the Realm-backed
     * UserInfo.
     */
    public static class RegisterUserDTOBean implements Serializable {
        private String headPortrait;

        public String getHeadPortrait() {
            return headPortrait;
        }
    }
}
