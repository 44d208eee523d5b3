/*
 * Wraps a private copy of a reply list, so later changes to the caller's list do not show through;
 * null stays null.
 */
package io.dcloud.haichuang.bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubComments {

    private List<? extends QuestListBean.DataBean.QuesBean.RepsBean> list;

    public SubComments(List<QuestListBean.DataBean.QuesBean.RepsBean> list){
        if(list!=null)
            this.list = new ArrayList<>(list);
        else
            this.list = null;


    }

    /**
     * Returns 0 when the list is null.
     */
    public int size(){
        return list==null?0:list.size();
    }

    public int getFloorNum(){
        return list.size();
    }

    public QuestListBean.DataBean.QuesBean.RepsBean get(int i){
        return list.get(i);
    }


    /**
     * Returns null, not an empty iterator, for a null list.
     */
    public Iterator<? extends QuestListBean.DataBean.QuesBean.RepsBean> iterator() {
        return list==null?null:list.iterator();
    }
}
