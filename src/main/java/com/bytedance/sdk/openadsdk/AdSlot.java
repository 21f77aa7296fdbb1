package com.bytedance.sdk.openadsdk;

/** The ad request of a placement: its code id, its bid markup when it is a bidding slot, and its native ad type. */
public class AdSlot {

    private String codeId;
    private String bidAdm;
    private int nativeAdType;

    public String getCodeId() {
        return codeId;
    }

    public String getBidAdm() {
        return bidAdm;
    }

    public int getNativeAdType() {
        return nativeAdType;
    }

    public static class Builder {

        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder withBid(String adm) {
            slot.bidAdm = adm;
            return this;
        }

        public Builder setNativeAdType(int nativeAdType) {
            slot.nativeAdType = nativeAdType;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
