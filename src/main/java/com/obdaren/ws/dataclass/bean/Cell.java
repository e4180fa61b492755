/*
 * Grid cell carrying a position, a letter, a start number and an "&"-separated list of target
 * positions, each stored as x * 100 + y. Cells round-trip through colon-separated strings via
 * getString and toCell, and putEnd and popEnd use end as a first-in, first-out queue.
 */
package com.obdaren.ws.dataclass.bean;

import unnamed.StringUtils;

public class Cell {
    public int x;
    public int y;
    public String letter;
    public int start = 0;
    public String end = "";

    public Cell(int x, int y, String letter, int start) {
        this(x, y, letter, start, "");
    }

    public Cell(int x, int y, String letter) {
        this(x, y, letter, 0);
    }

    public Cell(int x, int y, String letter, int start, String end) {
        this.x = x;
        this.y = y;
        this.letter = letter;

        this.start = start;
        this.end = end;
    }

    /**
     * Copies only position and letter; start and end keep their defaults 0 and empty.
     */
    public Cell(Cell cell) {
        x = cell.x;
        y = cell.y;
        letter = cell.letter;
    }

    /**
     * Removes and returns the first entry, or -1 when end is empty; "305&1204" returns 305,
     * leaving "1204".
     */
    public static int popEnd(Cell cell) {
        if (StringUtils.isEmpty(cell.end)) {
            return -1;
        }
        int idx = cell.end.indexOf("&");
        String head = idx > 0 ? cell.end.substring(0, idx) : cell.end;
        String tail = idx > 0 ? cell.end.substring(idx + 1) : "";
        cell.end = tail;
        return Integer.parseInt(head);
    }

    // appends the target cell, encoded as x * 100 + y, to the "&"-separated list
    public static void putEnd(Cell cell, Cell to) {
        cell.end += (StringUtils.isEmpty(cell.end) ? "" : "&") + (to.x * 100 + to.y);
    }

    /**
     * Needs at least four fields; a bad number leaves that and later numeric fields at 0, and
     * "1:2:A:0:" splits to four items so end becomes empty.
     */
    public static Cell toCell(String string) {
        String[] items = string.split(":");
        int x = 0;
        int y = 0;
        int start = 0;
        try {
            x = Integer.parseInt(items[0]);
            y = Integer.parseInt(items[1]);
            start = Integer.parseInt(items[3]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return new Cell(x, y, items[2], start, items.length > 4 ? items[4] : "");
    }

    public void ValueTo(Cell to) {
        to.x = x;
        to.y = y;
        to.letter = letter;
    }

    public boolean equalPos(Cell cell) {
        if (cell == null) {
            return false;
        }
        return x == cell.x && y == cell.y;
    }

    public String getString() {
        return x + ":" + y + ":" + letter + ":" + start + ":" + end;
    }

    public void setXY(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
