/*
 * The purse id read from getPurseDTO is the purseId argument of
 * RemoteDataSource.getWalletRecordList, and that call returns a list of this same type. Balance
 * and amounts stay as server strings.
 */
package com.dorneto.passenger.data.bean;

/**
 * 钱包(getMyPurse 返回purseDTO)及钱包明细(getPurseDetail 返回其余字段)
 */
public class WalletInfo {
    private PurseDTOBean purseDTO;
    /**
     * 1 收入 2 支出
     */
    private int detailsClassify;
    private String detailsContent;
    private String money;
    private String orderNo;
    private String createTime;

    public PurseDTOBean getPurseDTO() {
        return purseDTO;
    }

    public String detailsClassifyTxt() {
        // Anything other than 1, including the default 0, reads as 支出.
        return detailsClassify == 1 ? "收入" : "支出";
    }

    public String getDetailsContent() {
        return detailsContent;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public static class PurseDTOBean {
        private String purseId;
        private String accountBalance;

        public String getPurseId() {
            return purseId;
        }

        public String getAccountBalance() {
            return accountBalance;
        }
    }
}
