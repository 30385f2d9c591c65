package cn.ixlalor.wantease.fragment;

import android.os.Handler;
import android.os.Message;

import cn.ixlalor.wantease.utils.TextViewUtils;

/**
 * Receives the picker choices sent by sendSelection: what 1..5 is price, relationship, sex, age
 * and scene, and the data holds the chosen "id" and "name". The choice becomes the filter id, the
 * chosen names are shown as the search condition, and the goods list is reloaded.
 */
class ConditionMessageHandler extends Handler {

    final NewHappySendFragment fragment;

    ConditionMessageHandler(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        String id = msg.getData().getString("id");
        String name = msg.getData().getString("name");
        switch (msg.what) {
            case 1:
                fragment.priceId = id;
                fragment.filterKeyword1 = name;
                break;
            case 2:
                fragment.relationshipId = id;
                fragment.filterKeyword2 = name;
                break;
            case 3:
                fragment.sexId = id;
                fragment.filterKeyword3 = name;
                break;
            case 4:
                fragment.oldId = id;
                fragment.filterKeyword4 = name;
                break;
            case 5:
                fragment.sceneId = id;
                fragment.filterKeyword5 = name;
                break;
            // Unknown codes change nothing and skip the reload.
            default:
                return;
        }
        // filterKeyword6 holds all chosen names; it stays "" while no filter is chosen.
        StringBuilder keyword = new StringBuilder();
        for (String word : new String[]{fragment.filterKeyword1, fragment.filterKeyword2,
                fragment.filterKeyword3, fragment.filterKeyword4, fragment.filterKeyword5}) {
            // Blank names are skipped, so unset filters add no spaces; price "A" and age "B" give
            // "A B".
            if (word != null && !word.equals("")) {
                keyword.append(keyword.length() > 0 ? " " : "").append(word);
            }
        }
        fragment.filterKeyword6 = keyword.toString();
        // When every name is blank, the condition text keeps its earlier content.
        if (!fragment.filterKeyword6.equals("")) {
            TextViewUtils.setTextSafely(fragment.conditionText, fragment.filterKeyword6);
        }
        // Reloads even when the chosen id is the same as before.
        fragment.reloadList();
    }
}
