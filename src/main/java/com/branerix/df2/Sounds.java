/*
 * Declares the game's sounds as shared SoundType constants and gathers them into one array for
 * code that has to visit every sound. Each constant binds a raw resource to a flag and a float,
 * and a few of them also take a second flag. The constants are built once, in static
 * initialisation, and are never reassigned.
 */
package com.branerix.df2;

import com.branerix.game.sound.SoundType;

public class Sounds {
    /**
     * STAGE_BGM, BOSS_BGM, COVER_BGM and EXP_COUNT are the only entries passing false as the
     * second argument, and EXP_COUNT alone passes 0.5f instead of 1. ARROW_SHOT, BEHIT, DEVIL_SHOT
     * and DEVIL_FIREBALL_BLAST are the only ones using the four-argument form. DEAD and
     * MONSTER_DEAD point at the same resource but are separate objects, so they are not equal by
     * reference.
     */
    public final static SoundType
            STAGE_BGM = new SoundType(R.raw.game_bgm, false, 1),
            BOSS_BGM = new SoundType(R.raw.boss, false, 1),
            COVER_BGM = new SoundType(R.raw.cover_bgm, false, 1),
            EXP_COUNT = new SoundType(R.raw.exp_count, false, 0.5f),
            BUTTON_CLICK = new SoundType(R.raw.button_click, true, 1),
            GAME_OVER = new SoundType(R.raw.gameover_bgm, true, 1),
            MANA_REC = new SoundType(R.raw.mana_recover, true, 1),
            DH_LOGO = new SoundType(R.raw.dh_logo, true, 1),
            GAME_COMP = new SoundType(R.raw.stagecomplete_bgm, true, 1),
            BUTTON_UPGRADE = new SoundType(R.raw.button_upgrade, true, 1),
            ARROW_SHOT = new SoundType(R.raw.arrow_shot, true, 1, true),
            BEHIT = new SoundType(R.raw.behit, true, 1, true),
            DEAD = new SoundType(R.raw.monster_dead, true, 1),
            DEVIL_SHOT = new SoundType(R.raw.devil_fireball_shot, true, 1, true),
            DEVIL_FIREBALL_BLAST = new SoundType(R.raw.devil_fireball_blast, true, 1, true),
            MONSTER_DEAD = new SoundType(R.raw.monster_dead, true, 1),
            MAGIC_FIRE_1 = new SoundType(R.raw.fire_1, true, 1),
            MAGIC_FIRE_2 = new SoundType(R.raw.fire_2, true, 1),
            MAGIC_ICE_1 = new SoundType(R.raw.ice_1, true, 1),
            MAGIC_ICE_2 = new SoundType(R.raw.ice_2, true, 1),
            LIGHTNING_1 = new SoundType(R.raw.lightning_1, true, 1),
            MAGIC_READY = new SoundType(R.raw.magic_ready, true, 1),
            WALL_BEHIT = new SoundType(R.raw.wall_behit, true, 1),
            WALL_BROKEN = new SoundType(R.raw.wall_broken, true, 1),
            WARNING = new SoundType(R.raw.warning, true, 1),
            LEVEL_UP = new SoundType(R.raw.level_up, true, 1),
            STONE_FIX = new SoundType(R.raw.stone_fix, true, 1),
            STONE_MOVE = new SoundType(R.raw.stone_move, true, 1),
            STONE_THROW = new SoundType(R.raw.stone_throw, true, 1);
    /**
     * Holds each of the 29 constants above exactly once, in an order that differs from the
     * declaration order. Code that walks this array reaches a new constant only if it is also
     * added here.
     */
    public final static SoundType[] ALL_SOUNDS = {
            STAGE_BGM, BOSS_BGM, COVER_BGM, EXP_COUNT,
            BUTTON_CLICK, GAME_OVER, GAME_COMP, BUTTON_UPGRADE,
            ARROW_SHOT, BEHIT, DEAD, DEVIL_SHOT, DEVIL_FIREBALL_BLAST, MONSTER_DEAD,
            MAGIC_FIRE_1, MAGIC_FIRE_2, MAGIC_ICE_1, MAGIC_ICE_2,
            LIGHTNING_1, MAGIC_READY, WALL_BEHIT, WALL_BROKEN,
            WARNING, LEVEL_UP, STONE_FIX, STONE_MOVE, STONE_THROW,
            DH_LOGO, MANA_REC
    };
}
