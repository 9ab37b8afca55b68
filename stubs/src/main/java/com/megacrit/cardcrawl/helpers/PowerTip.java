// Stand-in for the card game: a tooltip with a header and a body.
package com.megacrit.cardcrawl.helpers;

public class PowerTip {
    public String header, body;

    public PowerTip(String header, String body) {
        this.header = header;
        this.body = body;
    }
}
