/*
 * Combines a trip, its shared-ride line, the driver's profile and the car into the one shape that
 * most trip calls in RemoteDataSource return. This includes the shared-ride list, subscribe, begin
 * and cancel calls, and the taxi details, begin and cancel calls. Any nested part may be absent
 * depending on the call.
 */
package com.dorneto.passenger.data.bean;

/**
 * 行程(出租/顺风)及其司机、车辆、线路
 */
public class DibaTripAndCarInfo {
    /**
     * 剩余座位数
     */
    private String count;
    private DibaTripInfo tripDTO;
    private DebaLineTripDTOBean debaLineTripDTO;
    private UserInfo registerUserDTO;
    private CarUserInfo registerCarDTO;

    public String getCount() {
        return count;
    }

    public DibaTripInfo getTripDTO() {
        return tripDTO;
    }

    public DebaLineTripDTOBean getDebaLineTripDTO() {
        return debaLineTripDTO;
    }

    public UserInfo getRegisterUserDTO() {
        return registerUserDTO;
    }

    public CarUserInfo getRegisterCarDTO() {
        return registerCarDTO;
    }
}
