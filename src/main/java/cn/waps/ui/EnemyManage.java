/*
 * Owns ten enemy planes and a manager for enemy bullets. Each frame it moves, draws and hit-tests
 * every plane, and a shared counter picks which plane fires.
 */
package cn.waps.ui;

import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

public class EnemyManage {

	ArrayList<EnemyPlane> enemyPlanes = new ArrayList<EnemyPlane>();
	EbulletManage ebulletManage = null;
	int i = 0;

	public EnemyManage(View v) {

		ebulletManage = new EbulletManage(v);
		for (int i = 0; i < 10; i++) {
			enemyPlanes.add(new EnemyPlane(v));
		}

	}

	// 每13个从敌机上发子弹
	public void drawEnemys(Canvas canvas) {
		for (EnemyPlane enemys : enemyPlanes)

		{
			enemys.move();
			if (enemys.flag) {
				enemys.draw(canvas);
				enemys.pzCheck();
				// The counter advances once per live plane visited, not once per frame. It runs
				// from 0 to 7, and the plane that sees 7 fires and resets it.
				if (i % 13 != 7) {
					i++;
				} else {
					i = 0;
					if (enemys.flag) {
						enemys.fire();
						ebulletManage.drawBullets(canvas);
					}
				}
			}
		}
	}

	public void fire() {
	}
}
