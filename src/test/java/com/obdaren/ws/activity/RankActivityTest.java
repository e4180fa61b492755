/*
 * Tests the ranking screen against a local score server, started fresh for each test; the app
 * finds it through the score.server.url system property. The rank screen lists six grid tiles with
 * the stored best times. Tapping a tile uploads any time marked for upload and then shows that
 * grid's ranking in a dialog. Best times sit in key_best_time as six comma-separated slots, one
 * per grid size from 5x5 to 10x10. A value of 10000 plus the seconds marks a time that still has
 * to be uploaded, and the upload leaves just the seconds.
 */
package com.obdaren.ws.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdaren.ws.AppTest;
import com.rumtel.word.search.puzzle.children.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import scoreserver.ScoreServer;
import unnamed.AdManager;
import unnamed.CoinWallet;
import unnamed.GameHelper;
import unnamed.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RankActivityTest extends AppTest {
    ScoreServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, which port() then reports.
        server = ScoreServer.start(0);
        System.setProperty("score.server.url", "http://127.0.0.1:" + server.port() + "/");
        CoinWallet.coins = 0;
        CoinWallet.deviceId = "device-1";
        AdManager.releaseAll();
    }

    @After
    public void stopServer() {
        server.stop();
        // The property is cleared so it does not carry over to other tests.
        System.clearProperty("score.server.url");
    }

    /** The rank screen of player Ann with the given stored best times. */
    RankActivity open(String bestTimes) {
        Preferences.put("key_user_name", "Ann");
        Preferences.put("key_best_time", bestTimes);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        // Lets the work posted at start, such as the name dialog, run before the tests look at it.
        idle();
        return rank;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // Measures unspecified and lays out a 1000 x 1000 area so the list creates holders.
        // Without layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the tile and waits for the ranking dialog. */
    static View showRanking(RankActivity rank, int pos) throws InterruptedException {
        row(rank.rvChalenge, pos).performClick();
        // Waits until the dialog is showing and the loading view is gone, so the upload and list
        // requests have finished.
        waitFor(() -> rank.listDialog.isShowing() && rank.loadingView == null);
        return rank.listDialog.getContentView();
    }

    @Test
    public void showsBestTimesAndAsksForAName() {
        Preferences.put("key_best_time", "45,10075,0,0,0,0");
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        idle();
        assertEquals("5x5", text(row(rank.rvChalenge, 0), R.id.tvRankGrid));
        // Slot 45 shows as 45". The marked 10075 shows as 75", written 1'15". A 0 shows nothing.
        assertEquals("45\"", text(row(rank.rvChalenge, 0), R.id.tvRankBestTime));
        assertEquals("1'15\"", text(row(rank.rvChalenge, 1), R.id.tvRankBestTime));
        assertEquals("", text(row(rank.rvChalenge, 2), R.id.tvRankBestTime));
        assertEquals("10x10", text(row(rank.rvChalenge, 5), R.id.tvRankGrid));

        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etCommDlg);
        name.setText("Bob");
        // OK stores the typed name both in the activity and in key_user_name.
        dialog.findViewById(R.id.tvCommDlgOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Bob", rank.userName);
        assertEquals("Bob", Preferences.get("key_user_name", ""));
    }

    @Test
    public void tileListsItsRankingAndUploadsAMarkedTimeFirst() throws Exception {
        RankActivity rank = open("45,10075,0,0,0,0");
        View dialog = showRanking(rank, 0);
        // The 5x5 slot holds an unmarked 45, so nothing is uploaded and the dialog's list is
        // empty.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvRankListEmpty).getVisibility());
        dialog.findViewById(R.id.ivCloseRankList).performClick();
        assertFalse(rank.listDialog.isShowing());

        showRanking(rank, 1);
        // The same dialog view is reused for the second tile. Its marked 75 was uploaded, so the
        // list now has a first row with a cup.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvRankListEmpty).getVisibility());
        View first = row(dialog.findViewById(R.id.rvRankList), 0);
        assertEquals("1", text(first, R.id.tvRankNo));
        assertEquals("Ann", text(first, R.id.tvRankName));
        assertEquals("1'15\"", text(first, R.id.tvRankTime));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivRankCup).getVisibility());
        // Uploaded, so no longer marked.
        assertEquals("45,75,0,0,0,0", Preferences.get("key_best_time", ""));
    }

    @Test
    public void startIsFreeThenCostsCoinsAndTheAdTileGivesCoins() throws Exception {
        // One free start is left. The first start uses it and sets key_rank_times to 0 without
        // charging.
        Preferences.put("key_rank_times", 1L);
        RankActivity rank = open("");
        View start = showRanking(rank, 0).findViewById(R.id.llStartRank);
        start.performClick();
        Intent game = shadowOf(rank).getNextStartedActivity();
        assertEquals(GameRankActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(5, game.getIntExtra("gridNum", 0));
        assertEquals(0L, (long) Preferences.get("key_rank_times", -1L));

        showRanking(rank, 0);
        start.performClick();
        // A second start with no coins shows lack_money and starts no game.
        assertEquals(app.getString(R.string.lack_money), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rank).getNextStartedActivity());

        rank.listDialog.getContentView().findViewById(R.id.flRankList).performClick();
        // The ad inside the ranking dialog gives 50 coins. The next start spends all 50.
        waitFor(() -> CoinWallet.coins == 50 && rank.loadingView == null);
        assertEquals("You got 50 coins!", ShadowToast.getTextOfLatestToast());
        assertEquals("50", rank.llCoins.getContentDescription());

        start.performClick();
        assertEquals(0, CoinWallet.coins);
        assertEquals(GameRankActivity.class.getName(),
                shadowOf(rank).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finishedGameTimeIsUploadedAndListed() throws Exception {
        Preferences.put("key_rank_times", 1L);
        RankActivity rank = open("0,0,0,0,0,0");
        showRanking(rank, 2).findViewById(R.id.llStartRank).performClick();
        Intent game = shadowOf(rank).getNextStartedActivity();
        // The game saves its time marked for upload, then returns it.
        GameHelper.saveBestTime(42, 7);
        shadowOf(rank).receiveResult(game, Activity.RESULT_OK, new Intent().putExtra("bestTime", 42));
        waitFor(() -> rank.listDialog.isShowing() && rank.loadingView == null);
        View first = row(rank.listDialog.getContentView().findViewById(R.id.rvRankList), 0);
        assertEquals("Ann", text(first, R.id.tvRankName));
        assertEquals("42\"", text(first, R.id.tvRankTime));
        // Receiving the game's result uploads the marked 42, lists it, and stores it unmarked.
        assertEquals("0,0,42,0,0,0", Preferences.get("key_best_time", ""));
    }

    @Test
    public void serverDownEndsTheLoadingAndSaysSo() throws Exception {
        server.stop();
        RankActivity rank = open("10030,0,0,0,0,0");
        row(rank.rvChalenge, 0).performClick();
        waitFor(() -> rank.loadingView == null);
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // With the server stopped, loading ends with network_error, no dialog opens and the mark
        // on 10030 stays.
        assertFalse(rank.listDialog.isShowing());
        assertEquals("10030,0,0,0,0,0", Preferences.get("key_best_time", ""));
    }

    @Test
    public void saveBestTimeKeepsTheBestMarkedForUpload() {
        GameHelper.saveBestTime(42, 7);
        // A 7x7 time of 42 goes into the third slot with the upload mark. A later 50 is slower and
        // leaves it unchanged.
        assertEquals("0,0,10042,0,0,0", Preferences.get("key_best_time", ""));
        GameHelper.saveBestTime(50, 7);
        assertEquals("0,0,10042,0,0,0", Preferences.get("key_best_time", ""));
        Preferences.put("key_best_time", "0,0,42,0,0,0");
        // An unmarked 42 also beats 50, so nothing is written.
        GameHelper.saveBestTime(50, 7);
        assertEquals("0,0,42,0,0,0", Preferences.get("key_best_time", ""));
        GameHelper.saveBestTime(30, 7);
        GameHelper.saveBestTime(9, 5);
        // 30 beats 42 and is stored as 10030. A 5x5 time of 9 fills the first slot as 10009.
        assertEquals("10009,0,10030,0,0,0", Preferences.get("key_best_time", ""));
    }
}
