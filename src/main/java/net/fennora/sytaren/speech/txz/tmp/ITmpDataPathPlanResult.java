/*
 * Gathers route plan options in a list. The no-argument constructor starts it empty so addPathPlan
 * can be called at once, whereas the list constructor stores the given list as is.
 */
package net.fennora.sytaren.speech.txz.tmp;

import java.util.ArrayList;

/**
 * TXZ: 路径规划
 */
public class ITmpDataPathPlanResult {

    public ITmpDataPathPlanResult() {
        this.plans = new ArrayList<>();
    }

    public ITmpDataPathPlanResult(ArrayList<ITmpDataPathPlan> plans) {
        this.plans = plans;
    }

    public void addPathPlan(ITmpDataPathPlan plan) {
        this.plans.add(plan);
    }

    /**
     * 规划方案的列表
     */
    public ArrayList<ITmpDataPathPlan> plans;

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<ITmpDataPathPlan> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<ITmpDataPathPlan> plans) {
        this.plans = plans;
    }
}
