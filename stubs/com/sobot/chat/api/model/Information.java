// Stand-in for the Sobot customer-service SDK, an outside service that can't be had here: the
// settings of one chat request, kept as given so that what was asked can be read back.
package com.sobot.chat.api.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Information implements Serializable {

    private String appkey;
    private String uid;
    private int initModeType = -1;
    private boolean artificialIntelligence;
    private int artificialIntelligenceNum = 1;
    private Set<String> transferKeyWord;
    private int tranReceptionistFlag;
    private boolean useVoice = true;
    private boolean useRobotVoice;
    private boolean showSatisfaction;

    public String getAppkey() { return appkey; }
    public void setAppkey(String appkey) { this.appkey = appkey; }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }

    public int getInitModeType() { return initModeType; }
    public void setInitModeType(int initModeType) { this.initModeType = initModeType; }

    public boolean isArtificialIntelligence() { return artificialIntelligence; }
    public void setArtificialIntelligence(boolean artificialIntelligence) { this.artificialIntelligence = artificialIntelligence; }

    public int getArtificialIntelligenceNum() { return artificialIntelligenceNum; }
    public void setArtificialIntelligenceNum(int artificialIntelligenceNum) { this.artificialIntelligenceNum = artificialIntelligenceNum; }

    public Set<String> getTransferKeyWord() { return transferKeyWord; }
    public void setTransferKeyWord(Set<String> transferKeyWord) {
        this.transferKeyWord = transferKeyWord == null ? null : new HashSet<>(transferKeyWord);
    }

    public int getTranReceptionistFlag() { return tranReceptionistFlag; }
    public void setTranReceptionistFlag(int tranReceptionistFlag) { this.tranReceptionistFlag = tranReceptionistFlag; }

    public boolean isUseVoice() { return useVoice; }
    public void setUseVoice(boolean useVoice) { this.useVoice = useVoice; }

    public boolean isUseRobotVoice() { return useRobotVoice; }
    public void setUseRobotVoice(boolean useRobotVoice) { this.useRobotVoice = useRobotVoice; }

    public boolean isShowSatisfaction() { return showSatisfaction; }
    public void setShowSatisfaction(boolean showSatisfaction) { this.showSatisfaction = showSatisfaction; }
}
